/*
 * Checks the three ways App.openVideoPlayer plays a video, chosen by its second argument. Type 1
 * starts VideoActivity with a media player on a packaged asset. Type 2 shows an in-game dialog
 * whose VideoView plays the raw resource of the same base name. Type 0 hands a URL to an external
 * viewer. Each in-app player closes when its media completes or its button is pressed, and an
 * empty path opens nothing for types 1 and 2.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.widget.Button;
import android.widget.VideoView;

import com.telteza.base.App;
import com.telteza.base.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	/**
	 * The dialog test expects a raw resource named after this file's base name, "cocosvideo".
	 */
	private static final String ASSET = "cocosvideo.mp4";

	/** Opens the player as the game does and runs the activity Android starts for it. */
	private static VideoActivity player(GameActivity game, String path) {
		// The intent is taken from the game activity and used to build VideoActivity by hand,
		// because Robolectric records started activities rather than running them.
		App.openVideoPlayer(path, 1);
		Game.idle();
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
		// Robolectric creates no real surface, so the surface callback is called directly before
		// the player is inspected.
		video.surfaceCreated(video.surfaceHolder);
		return video;
	}

	@Test
	public void videoActivityPlaysTheAssetAndClosesWhenItEnds() throws Exception {
		GameActivity game = Game.start();
		// A file descriptor source reads as its offset in the package: only the asset's is known.
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		// The asset's start offset is the key its data source reads as, so ShadowMediaPlayer gets
		// media info with a 1000 ms duration and no preparation delay for exactly that source.
		AssetFileDescriptor asset = game.getAssets().openFd(ASSET);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("apk@" + asset.getStartOffset()),
				new ShadowMediaPlayer.MediaInfo(1000, 0));

		VideoActivity video = player(game, ASSET);
		assertFalse(video.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(video.mediaPlayer).getState());
		// Firing completion must finish the activity.
		shadowOf(video.mediaPlayer).invokeCompletionListener();
		assertTrue(video.isFinishing());

		// The activity's view is a button, and clicking it skips the video and finishes.
		VideoActivity skipped = player(game, ASSET);
		((Button) skipped.view).performClick();
		assertTrue(skipped.isFinishing());
		// A path with no such asset finishes the activity at once.
		assertTrue(player(game, "missing.mp4").isFinishing());
	}

	@Test
	public void videoDialogPlaysTheRawVideoUntilClosedOrEnded() {
		Game.start();
		App.openVideoPlayer(ASSET, 2);
		Game.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		VideoView video = OpenUrlTest.find(dialog.getWindow().getDecorView(), VideoView.class);
		// The dialog plays through an android.resource URI built on the raw id, not through the
		// asset.
		assertEquals("android.resource://com.telteza/" + ResourceIds.getRaw("cocosvideo"),
				shadowOf(video).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		// Back is ignored, so only the close button or the end of the video closes the dialog.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		// The dialog's only Button closes it and stops the video.
		OpenUrlTest.find(dialog.getWindow().getDecorView(), Button.class).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());

		App.openVideoPlayer(ASSET, 2);
		Game.idle();
		Dialog again = ShadowDialog.getLatestDialog();
		// Completion alone, even with a null player, closes the dialog.
		shadowOf(OpenUrlTest.find(again.getWindow().getDecorView(), VideoView.class)).getOnCompletionListener()
				.onCompletion(null);
		assertFalse(again.isShowing());
	}

	@Test
	public void otherTypesOpenAnExternalPlayerAndAnEmptyPathNothing() {
		GameActivity game = Game.start();
		App.openVideoPlayer("http://localhost/trailer.mp4", 0);
		Game.idle();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/trailer.mp4", view.getDataString());
		assertEquals("video/mp4", view.getType());

		// Saving the newest dialog first lets the test prove that the empty paths show no new one.
		Dialog before = ShadowDialog.getLatestDialog();
		App.openVideoPlayer("", 1);
		App.openVideoPlayer("", 2);
		Game.idle();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertSame(before, ShadowDialog.getLatestDialog());
	}
}
