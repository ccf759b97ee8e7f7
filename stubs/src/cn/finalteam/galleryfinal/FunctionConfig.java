// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// the function switches the app sets. The stand-in hands photos over as the camera or picker gives them,
// with no edit, crop, rotate or preview screen of its own, so it only keeps these values.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private final boolean enableCamera;
    private final boolean enableEdit;
    private final boolean enableCrop;
    private final boolean enableRotate;
    private final boolean cropSquare;
    private final boolean enablePreview;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        enableEdit = builder.enableEdit;
        enableCrop = builder.enableCrop;
        enableRotate = builder.enableRotate;
        cropSquare = builder.cropSquare;
        enablePreview = builder.enablePreview;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean enableRotate;
        private boolean cropSquare;
        private boolean enablePreview;

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
