package com.alvolio.capacitorplugins.barcodescanner.barcodescannerplugin;

public final class R {
    private R() {}

    public static final class id {
        public static int barcode_scanner;
        public static int webview;

        private id() {}

        static {
            webview = 2131231177;
            barcode_scanner = 2131230804;
        }
    }

    public static final class layout {
        public static int bridge_layout_main;
        public static int fragment_continuous_scanner;

        private layout() {}

        static {
            bridge_layout_main = 2131427357;
            fragment_continuous_scanner = 2131427375;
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
