// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: the link and domain prefix make the short
// link; the platform, analytics, social and navigation parameters are accepted but unused by the stand-in.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * In this stub this setter and the four below drop their parameters, so the short link
         * carries none of them, unlike Firebase, which uses them for the link's behaviour on each
         * platform and in previews.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            return this;
        }

        /** Fails when the link or the domain prefix is missing. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // In this stub no service is called and the task is finished before it is returned;
            // the short link is the domain prefix, a slash and a random ten-character id,
            // remembered only in this process.
            Task<ShortDynamicLink> task = new Task<>();
            if (link == null || domainUriPrefix == null) {
                task.fail(new IllegalArgumentException("A link and a domain URI prefix are required"));
            } else {
                task.complete(new ShortDynamicLink(FirebaseDynamicLinks.shorten(domainUriPrefix, link)));
            }
            return task;
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder(String packageName) {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        private IosParameters() {
        }

        public static final class Builder {
            public Builder(String bundleId) {
            }

            public Builder setAppStoreId(String appStoreId) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        private GoogleAnalyticsParameters() {
        }

        public static final class Builder {
            public Builder setSource(String source) {
                return this;
            }

            public Builder setMedium(String medium) {
                return this;
            }

            public Builder setCampaign(String campaign) {
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters();
            }
        }
    }

    public static final class SocialMetaTagParameters {
        private SocialMetaTagParameters() {
        }

        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setDescription(String description) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }

    public static final class NavigationInfoParameters {
        private NavigationInfoParameters() {
        }

        public static final class Builder {
            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }
}
