// Stand-in for the jaiky image picker's settings; Android's own picker is used, so the look (colours, camera, earlier choice) is its own.
package com.jaiky.imagespickers;

import java.util.ArrayList;

public class ImageConfig {

    final boolean singleSelect;
    final int requestCode;
    final int maxSize;

    private ImageConfig(Builder builder) {
        singleSelect = builder.singleSelect;
        maxSize = builder.maxSize;
        requestCode = builder.requestCode;
    }

    public static class Builder {

        private boolean singleSelect;
        private int requestCode;
        private int maxSize = Integer.MAX_VALUE;

        /**
         * The loader is dropped here, while the jaiky picker keeps it to draw the thumbnails in
         * its grid.
         */
        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder singleSelect() {
            singleSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
