// Stand-in for the private net.neiquan.okhttp library: the parsed "data" of a server answer.
package net.neiquan.okhttp;

import java.util.List;

public class ResultModel<T> {
    T model;
    List<T> modelList;

    /** data as one object of the class asked for (or the raw data string for String). */
    public T getModel() {
        return model;
    }

    /** data as a list, when the server answered an array. */
    public List<T> getModelList() {
        return modelList;
    }
}
