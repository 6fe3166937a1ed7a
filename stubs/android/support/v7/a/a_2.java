package android.support.v7.a;

import app.pelsaza.predictor.free.R;

/**
 * Stand-in for the support library's resource ids under this build's short names. Each id is the
 * app's own, from the resources in res/values.
 */
public final class a_2 {

    /** Attributes. */
    public static final class a_3 {
        public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
    }

    /** Styles. */
    public static final class i {
        public static final int Base_Widget_AppCompat_DrawerArrowToggle =
                R.style.Base_Widget_AppCompat_DrawerArrowToggle;
    }

    /** Styleables. */
    public static final class j {
        public static final int[] DrawerArrowToggle = R.styleable.DrawerArrowToggle;
        public static final int DrawerArrowToggle_color = R.styleable.DrawerArrowToggle_color;
        public static final int DrawerArrowToggle_spinBars = R.styleable.DrawerArrowToggle_spinBars;
        public static final int DrawerArrowToggle_thickness = R.styleable.DrawerArrowToggle_thickness;
        public static final int DrawerArrowToggle_gapBetweenBars = R.styleable.DrawerArrowToggle_gapBetweenBars;
        public static final int DrawerArrowToggle_drawableSize = R.styleable.DrawerArrowToggle_drawableSize;
        public static final int DrawerArrowToggle_barLength = R.styleable.DrawerArrowToggle_barLength;
        public static final int DrawerArrowToggle_arrowHeadLength = R.styleable.DrawerArrowToggle_arrowHeadLength;
        public static final int DrawerArrowToggle_arrowShaftLength = R.styleable.DrawerArrowToggle_arrowShaftLength;
    }
}
