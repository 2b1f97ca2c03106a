/*
 * Downloads profile pictures one user at a time on a background thread. Each picture is saved as a
 * file under the app's cache folder, and its path is recorded on the user. A failure for one user
 * clears that user's path and moves on to the next. After all users are tried, the optional
 * listener learns whether every download succeeded.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.sns.SnsUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

final class PictureDownloader extends Thread
{
    PictureDownloader(FacebookSns owner, List users, PictureDownloadCallback listener)
    {
        this.owner = owner;
        this.users = users;
        this.listener = listener;
    }

    public final void run()
    {
        // total and completed decide the listener's flag. With 3 users and one failure, completed
        // ends at 2 and the listener gets false; an empty list gives 0 == 0 and true.
        int total = users.size();
        int completed = 0;
        for(Iterator iterator = users.iterator();
            iterator.hasNext();)
        {
            SnsUser user = (SnsUser) iterator.next();
            InputStream in = null;
            FileOutputStream fos = null;
            try
            {
                // The graph host is a setting (FB_GRAPH_URL); a run here points it at this machine.
                String pictureUrl = AppInfo.getConfigString("FB_GRAPH_URL", "https://graph.facebook.com/") + user.getId() + "/picture?width=120&height=120";
                // picturePath is assigned before the download and cleared if it fails.
                user.picturePath = "/data/data/" + App.getAppPackageName() + "/be/cache/fb_u_" + user.getId() + ".png";
                URL url = new URL(pictureUrl);
                in = url.openStream();

                File file = new File(user.picturePath);
                // Parent folders are created on first use. If creating them fails, opening the
                // output stream throws and lands in the catch.
                if(!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                fos = new FileOutputStream(file);

                int length = -1;
                byte[] buffer = new byte[1024];// buffer for portion of data from connection
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((length = in.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, length);
                }
                // A failure before these closes leaves them to the finally block.
                in.close();
                fos.close();

                completed++;
            }
            catch (Exception e)
            {
                user.picturePath = "";
                BELog.e(FacebookSns._TAG + " " + "downloadUserPicture \n" + e);
            }
            finally
            {
                try
                {
                    if (in != null) in.close();
                    if (fos != null) fos.close();
                }
                catch (IOException e)
                {
                    BELog.e(FacebookSns._TAG + " " + "downloadUserPicture \n" + e);
                }
            }
        }

        // The listener runs on this worker thread, not on the UI thread.
        if(listener != null) listener.onCompleted(total == completed);
    }

    final FacebookSns owner;
    final List users;
    final PictureDownloadListener listener;
}
