/*
 * Checks the GameStart report under the example settings. It must show embedded mode with the
 * activity registered, the Google Play partner with a Facebook sub-host, all five probed ad slots,
 * a live process, the -97 asset line and the engine's GL view.
 */
package com.telteza;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test
	public void startsEmbeddedWithThePartnersTheSettingsSelect() {
		String report = GameStart.startGame();
		assertTrue(report, report.contains("App: embedded mode, activity registered"));
		assertTrue(report, report.contains("Partner host: GooglePlayPartner, sub-host FacebookPartner"));
		assertTrue(report, report.contains("Ad providers: 1 3 5 13 17"));
		assertTrue(report, report.contains("Process alive after AppInfo.checkAppInfo: true"));
		assertTrue(report, report.contains("-97 arg0=0 arg1=0 arg2=" ));
		assertTrue(report, report.contains("Cocos2dxGLSurfaceView"));
	}
}
