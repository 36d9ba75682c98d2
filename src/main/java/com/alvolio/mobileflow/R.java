package com.alvolio.mobileflow;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2131034221;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165351;

        public static int ic_launcher_foreground = 2131165352;

        public static int launch_splash = 2131165362;

        public static int splash = 2131165436;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int num_locations_reported = 2131623937;

        private plurals() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        public static int app_url = 2131755037;

        public static int custom_url_scheme = 2131755075;

        public static int default_notification_channel_id = 2131755076;

        public static int default_notification_channel_name = 2131755077;

        public static int default_web_client_id = 2131755078;

        public static int fileprovider_authority = 2131755086;

        public static int firebase_database_url = 2131755087;

        public static int gcm_defaultSenderId = 2131755088;

        public static int google_api_key = 2131755089;

        public static int google_app_id = 2131755090;

        public static int google_crash_reporting_api_key = 2131755091;

        public static int google_storage_bucket = 2131755092;

        public static int launch_activity = 2131755096;

        public static int location_updated = 2131755106;

        public static int notification_channel_id = 2131755209;

        public static int package_name = 2131755210;

        public static int project_id = 2131755216;

        public static int remove_location_updates = 2131755217;

        public static int title_activity_main = 2131755225;

        public static int unknown_location = 2131755226;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;

        public static int AppTheme_NoActionBar = 2131820556;

        public static int AppTheme_NoActionBarLaunch = 2131820557;

        private style() {
        }
    }

    public static final class xml {
        public static int config = 2131951616;

        public static int file_paths = 2131951617;

        private xml() {
        }
    }
}
