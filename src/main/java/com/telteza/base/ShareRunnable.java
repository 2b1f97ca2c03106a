/*
 * Shows a share dialog for a link to the store URL from PartnerHost. FacebookSns.share() posts it
 * to the UI thread, and ShareCallback reports the result.
 */
package com.telteza.base;

import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

final class ShareRunnable implements Runnable
{
    ShareRunnable(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        ShareDialog shareDialog = new ShareDialog(App.getInstance().getActivity());

        shareDialog.registerCallback(owner.callbackManager,
                new ShareCallback(this));

        // When the link dialog cannot show, nothing is displayed and no Sns callback fires.
        if(ShareDialog.canShow(ShareLinkContent.class))
        {
           ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(PartnerHost.getInstance().getStoreUrl())).build();

            shareDialog.show(shareLinkContent);
        }
    }

    final FacebookSns owner;
}
