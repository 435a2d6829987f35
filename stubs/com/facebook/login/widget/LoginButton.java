// Stand-in for the Facebook login SDK's LoginButton: a click logs in or out on this device only, no network.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
	private FacebookCallback<LoginResult> callback;

	public LoginButton(Context context) {
		super(context);
		init();
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		updateText();
	}

	public void setReadPermissions(String... permissions) {
		// Permissions are not checked by the stand-in.
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	@Override
	public boolean performClick() {
		if (AccessToken.getCurrentAccessToken() == null) {
			AccessToken token = new AccessToken();
			AccessToken.setCurrentAccessToken(token);
			if (callback != null) {
				callback.onSuccess(new LoginResult(token));
			}
		} else {
			AccessToken.setCurrentAccessToken(null);
		}
		updateText();
		return super.performClick();
	}

	private void updateText() {
		setText(AccessToken.getCurrentAccessToken() == null ? "Log in" : "Log out");
	}

}
