/*
 * Hosts a card flip between a splash fragment and MainMenuFragment in R.id.container, and records
 * in loggedIn whether the login SDK holds an access token. onCreate sets up the login callback
 * manager. On a fresh start it adds the splash and schedules splashRunnable after one second; on
 * recreation it reads the flip state from the back stack instead. flipCard either pops back or
 * replaces the splash with the menu on the back stack. onBackStackChanged keeps isCardFlipped
 * equal to whether the back stack is non-empty.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainMenu_Splashed extends Activity implements FragmentManager.OnBackStackChangedListener
{
    public static Boolean splashFinished = false;
    private Handler handler = new Handler();
    /**
     * Kept apart from handler so that onPause can cancel the pending splash without touching other
     * posted tasks.
     */
    private Handler delayHandler = new Handler();
    Boolean loggedIn = false;
    private final int splashDelayMs = 3500; 
    private AdView advertView;
    private CallbackManager facebookCallbackManager;
    private boolean isCardFlipped = false;
    
			private Runnable splashRunnable =
    		new SplashStartRunnable(MainMenu_Splashed.this);

			final void flipCard()
{
    if (this.isCardFlipped)
    {
        this.getFragmentManager().popBackStack();
        return;
    }
    this.isCardFlipped = true;
    // The four animators cover enter and exit, plus the reverse pair used when the back stack is
    // popped.
    this.getFragmentManager().beginTransaction().setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out, R.animator.card_flip_left_in, R.animator.card_flip_left_out).replace(R.id.container, new MainMenuFragment()).addToBackStack(null).commit();
    // Posted to the main-thread queue, so these run after flipCard returns rather than inside it.
    this.handler.post(new MainMenuOptionsRefresher(this));
    this.handler.post(new MainMenuReloadTask(this));
}

			final void updateLoginState(final AccessToken accessToken)
{
    if (accessToken != null)
    {
        this.loggedIn = true;
        return;
    }
    this.loggedIn = false;
}
			
			/**
			 * Needs the menu views with these ids already in the hierarchy; otherwise findViewById
			 * returns null and the call on it throws.
			 */
			final void setupButtons()
{
    this.advertView = (AdView) this.findViewById(android.R.id.content).findViewById(R.id.advert_main);
    this.advertView.loadAd(new AdRequest.Builder().build());
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.bike_button)).setOnClickListener(new OpenBikeListener(this));
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.calendar_button)).setOnClickListener(new OpenCalendarListener(this));
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.reports_button)).setOnClickListener(new OpenReportsMenuListener(this));
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.achivements_button)).setOnClickListener(new OpenAchievementsListener(this));
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.help_button)).setOnClickListener(new HelpButtonListener(this));
    ((ImageView) this.findViewById(android.R.id.content).findViewById(R.id.settings_button)).setOnClickListener(new SettingsButtonListener(this));
}

			@Override
			protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
			{
					// Forwards results so the login SDK can complete a login started from this
					// activity.
					this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onBackPressed()
{
    // Finishes outright, so Back never pops the flip back to the splash.
    this.finish();
}

			@Override
			public void onBackStackChanged()
{
    this.isCardFlipped = (this.getFragmentManager().getBackStackEntryCount() > 0);
    this.invalidateOptionsMenu();
}

			@Override
			protected void onCreate(final Bundle bundle)
{
    super.onCreate(bundle);
    FacebookSdk.sdkInitialize(this.getApplicationContext());
    this.facebookCallbackManager = CallbackManager.Factory.create();
    new MainMenuTokenTracker(this);
    this.updateLoginState(AccessToken.getCurrentAccessToken());
    this.setContentView(R.layout.activity_card_flip);
    // A null bundle means a fresh start; after recreation the fragment manager restores the
    // fragments and back stack itself.
    if (bundle == null)
    {
        this.getFragmentManager().beginTransaction().add(R.id.container, new SplashFragment()).commit();
        this.delayHandler.postDelayed(this.splashRunnable, 1000L);
    }
    else
    {
        this.isCardFlipped = (this.getFragmentManager().getBackStackEntryCount() > 0);
    }
    this.getFragmentManager().addOnBackStackChangedListener(this);
    if (this.isCardFlipped)
    {
        this.handler.post(new MainMenuUpdateTask(this));
    }
}

			@Override
			public void onPause()
{
    super.onPause();
    if (this.delayHandler != null)
    {
        // Cancels the splash if it has not fired yet.
        this.delayHandler.removeCallbacks(this.splashRunnable);
    }
}

			@Override
			public void onResume()
{
    super.onResume();
    if (!this.isCardFlipped)
    {
        // Schedules the splash again after a pause or recreation, once only.
        this.delayHandler.removeCallbacks(this.splashRunnable);
        this.delayHandler.postDelayed(this.splashRunnable, 1000L);
    }
}
}
