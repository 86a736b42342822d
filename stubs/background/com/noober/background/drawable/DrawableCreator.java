// Stand-in for BackgroundLibrary (com.noober.background): only the members this app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds a rectangle {@link GradientDrawable} from the values set on the {@link Builder}. */
public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Float cornersRadius;
        private float[] corners; // bottomLeft, bottomRight, topLeft, topRight
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private int[] gradientColors;
        private int gradientAngle;
        private float sizeWidth = -1f;
        private float sizeHeight = -1f;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            corners = null;
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius,
                                        float topLeftRadius, float topRightRadius) {
            corners = new float[]{bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius};
            cornersRadius = null;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        /** Angle in degrees as in a shape's gradient: 0 runs left to right, 90 bottom to top. */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setSizeWidth(float width) {
            sizeWidth = width;
            return this;
        }

        public Builder setSizeWidth(int width) {
            return setSizeWidth((float) width);
        }

        public Builder setSizeHeight(float height) {
            sizeHeight = height;
            return this;
        }

        public Builder setSizeHeight(int height) {
            return setSizeHeight((float) height);
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeColor != null || strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor != null ? strokeColor : 0);
            }
            if (corners != null) {
                float bl = corners[0], br = corners[1], tl = corners[2], tr = corners[3];
                // GradientDrawable takes the pairs clockwise from the top-left corner
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            } else if (cornersRadius != null) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (sizeWidth >= 0 || sizeHeight >= 0) {
                drawable.setSize(sizeWidth >= 0 ? Math.round(sizeWidth) : -1,
                        sizeHeight >= 0 ? Math.round(sizeHeight) : -1);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360 / 45) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
