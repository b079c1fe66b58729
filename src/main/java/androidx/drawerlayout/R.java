package androidx.drawerlayout;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int drawerLayoutStyle = 2130968952;
        public static final int elevation = 2130968962;
    }

    public static final class dimen {
        private dimen() {}

        public static final int def_drawer_elevation = 2131165278;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] DrawerLayout = {R.attr.elevation};
        public static final int DrawerLayout_elevation = 0;
    }
}
