/*
 * Callback for a finished picture batch; true means every picture was saved.
 */
package com.telteza.base;

interface PictureDownloadListener
{
    public abstract void onCompleted(boolean allDownloaded);
}
