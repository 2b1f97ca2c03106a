// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share.model;

/** Base of the content a ShareDialog shows. */
public abstract class ShareContent<P extends ShareContent<P, E>, E> {
    ShareContent() {
    }
}
