/*
 * Builds and shows the fullscreen consent dialog from the app_consent layout. It turns the two
 * agreement labels in the layout's text into links to the URLs it was given, then wires the agree
 * and disagree buttons. Because it works on views, it has to run on the UI thread.
 */
package com.telteza.base;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

final class ConsentDialogTask implements Runnable {

	final String privacyUrl;
	final String userAgreementUrl;

	ConsentDialogTask(String privacyUrl, String userAgreementUrl) {
		super();
		this.privacyUrl = privacyUrl;
		this.userAgreementUrl = userAgreementUrl;
	}

	@Override
	public final void run() {

		Dialog dialog = DialogFactory.createFullscreenDialog(ResourceIds.getLayout("app_consent"));

		TextView agreeTxt = (TextView) dialog.findViewById(ResourceIds.getId("text"));
		String content = agreeTxt.getText().toString();
		SpannableString linkString = new SpannableString(content);

		// Both spans are added to the same SpannableString, and the string is set on the view only
		// after both have been applied.
		AppConsent.setLinkSpan(agreeTxt, linkString, "《隐私协议》", privacyUrl);
		AppConsent.setLinkSpan(agreeTxt, linkString, "《用户协议》", userAgreementUrl);

		// 设置文本内容
		agreeTxt.setText(linkString);

		// Without LinkMovementMethod the link spans would be drawn but would not respond to taps.
		agreeTxt.setMovementMethod(LinkMovementMethod.getInstance());

		Button agreeBtn = (Button) dialog.findViewById(ResourceIds.getId("btn_agree"));

		// Agree stores AGREED and dismisses the dialog; disagree ends the process, so neither
		// button leaves the dialog open.
		agreeBtn.setOnClickListener(new AgreeClickListener(this, dialog));

		Button disagreeBtn = (Button) dialog.findViewById(ResourceIds.getId("btn_disagree"));

		disagreeBtn.setOnClickListener(new DisagreeClickListener(this));

		dialog.show();
	}
}
