// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share;

/** Something that shares content; its result type is Sharer.Result. */
public interface Sharer {
    final class Result {
    }
}
