// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share.model;

import android.net.Uri;

/** A link to share; the stand-in keeps none of what it is given. */
public final class ShareLinkContent extends ShareContent<ShareLinkContent, ShareLinkContent.Builder> {
    private ShareLinkContent() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
