// Stand-in for the private net.neiquan.okhttp library: a model class for answers whose data the caller ignores.
package net.neiquan.okhttp;

public class Result {
}
