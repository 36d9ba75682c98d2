package com.alvolio.capacitorplugins.launchnavigatorpin.launchnavigatorpluginlug;

public final class R {
    private R() {}

    public static final class id {
        public static int webview;

        private id() {}

        static {
            webview = 2131231177;
        }
    }

    public static final class layout {
        public static int bridge_layout_main;

        private layout() {}

        static {
            bridge_layout_main = 2131427357;
        }
    }

    public static final class string {
        public static int my_string;

        private string() {}

        static {
            my_string = 2131755207;
        }
    }
}
