package com.telteza.base;

import com.telteza.sns.Sns;

/**
 * callback for download picture
 * notify user that we've established the new session with facebook
 *
 */

final class PictureDownloadCallback implements PictureDownloadListener
{
    PictureDownloadCallback(ConnectCallback owner)
    {
        this.owner = owner;
    }

    /**
     * The allDownloaded flag is ignored, so a failed picture download still counts as connected.
     */
    public final void onCompleted(boolean allDownloaded)
    {
        // mark as successfully connected
        owner.owner.connectState = 11;

        // now, notify that the connection is established
        Sns.onCallback(2, 101, 1, "");

        // REQUEST for friends ...
        owner.owner.requestFriends();
    }

    final ConnectCallback owner;
}
