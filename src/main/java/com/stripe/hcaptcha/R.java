package com.stripe.hcaptcha;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int stripe_ic_hcaptcha_logo = 2131231955;

        private drawable() {
        }
    }

    public static final class id {

        public static int loadingContainer = 2131362591;

        public static int webView = 2131363598;

        private id() {
        }
    }

    public static final class layout {

        public static int stripe_hcaptcha_fragment = 2131558786;

        private layout() {
        }
    }

    public static final class string {

        public static int stripe_hcaptcha_loading_text = 2131952983;

        public static int stripe_hcaptcha_logo_description = 2131952984;

        private string() {
        }
    }

    public static final class style {

        public static int StripeHCaptchaDialogTheme = 2132017824;

        private style() {
        }
    }
}
