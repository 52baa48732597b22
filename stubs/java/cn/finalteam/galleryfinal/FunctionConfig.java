// Stand-in for GalleryFinal's FunctionConfig (cn.finalteam.galleryfinal): with crop and square
// crop on, the picked picture is cut to its centre square. The other switches belong to the
// picker's own screens (edit, rotate, preview, camera button), which the system picker replaces.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final boolean cropSquare;

    private FunctionConfig(Builder b) {
        cropSquare = b.crop && b.square;
    }

    public static class Builder {
        private boolean crop;
        private boolean square;

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            crop = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            this.square = square;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            return this;
        }

        public Builder setForceCropEdit(boolean edit) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
