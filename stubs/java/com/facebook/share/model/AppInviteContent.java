// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share.model;

/** Content of an app invite; the stand-in keeps none of what it is given. */
public final class AppInviteContent {
    private AppInviteContent() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder setApplinkUrl(String applinkUrl) {
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
