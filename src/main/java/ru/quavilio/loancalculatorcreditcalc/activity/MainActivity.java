/*
 * Single activity that hosts every screen of the loan calculator in one drawer layout and switches
 * between them through LoanViewModel.setScreen. onCreate wires the data binding, the presenters,
 * the pager with its tab strip, the list adapters, the LiveData observers, the shared billing
 * session and the ads singleton. onResume attaches the ad host and billing callback, and onPause
 * and onDestroy detach them, so the singletons reach only a resumed activity. Purchases go through
 * screenPresenter.buySelected, which either records premium locally or launches the billing flow,
 * and applyPremium switches the interface to its premium state.
 */
package ru.quavilio.loancalculatorcreditcalc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import adapters.PaymentDiffCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yandex.metrica.YandexMetrica;

import app.actions.LoanActions;
import actions.ScreenActions;
import ads.AdHost;
import adapters.LoanAdapter;
import adapters.PaymentAdapter;
import adapters.TabPagerAdapter;
import app.alarm.AlarmScheduler;
import billing.BillingCallback;
import billing.BillingManager;
import billing.BillingSession;
import payments.AppConfig;
import app.databinding.MainDrawerBinding;
import app.databinding.TabPagerBindingBase;
import permissions.PermissionCallback;
import premium.DismissClickListener;
import premium.PremiumDialogs;
import premium.RunnableClickListener;
import prefs.AppPreferences;
import app.ui.ActivityRunnable;
import app.ui.EmptyTabListener;
import app.ui.ExactAlarmPermissionRunnable;
import app.ui.LoanViewModel;
import app.ui.MainActivityCallback;
import app.ui.MenuCheckObserver;
import app.ui.ShowAdsRunnable;
import app.ui.TitleResObserver;

import java.util.ArrayList;
import java.util.List;

import ru.quavilio.loancalculatorcreditcalc.App;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.ads.AdmobAds;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;

import observers.MessageObserver;
import observers.BackButtonObserver;

import watchers.SelectedIndexObserver;
import watchers.SubscriptionObserver;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	public static final int INITIAL_PAGE = 0;
	
	/**
	 * Null before onCreate and again after onDestroy clears it.
	 */
	public MainDrawerBinding binding;
    public LoanViewModel viewModel;
    /**
     * Presenter bound into the main layout by setPresenter in onCreate; its two methods drive
     * purchases and reminder notifications.
     */
    public final LoanActions screenPresenter = new PremiumClickActions(this) {
		@Override
		public final void buySelected() {
			// Nothing is bought until a subscription has been chosen in the ViewModel.
			if(viewModel.selectedSubscription.getValue() == null) return;
			String productId = viewModel.selectedSubscription.getValue();
			// With grantWithoutBilling set, the product id is added to the stored purchase list
			// only if it is not already there, and premium is applied without contacting billing.
			if(AppConfig.getInstance().grantWithoutBilling) {
				final ArrayList<String> purchases = AppConfig.getInstance().purchases;
				if(!purchases.contains(productId)) {
					purchases.add(productId);
					AppPreferences.getInstance().savePurchases(purchases);
				}
				applyPremium(MainActivity.this);
				return;
			}
			final BillingSession billing = BillingManager.shared.session;
			// Returns silently when there is no session, no client, or billingClient.b() returns
			// false.
			if(billing == null || billing.billingClient == null || !billing.billingClient.b()) return;
			d_2 skuDetails = null;
			// Picks the first loaded details entry whose field c equals the chosen product id.
			for(final d_2 details : billing.skuDetailsList) {
				if(details != null && details.c.equals(productId)) {
					skuDetails = details;
					break;
				}
			}
			if(skuDetails == null) {
				Log.e("BillingManager", "SkuDetails not found for: " + productId);
				return;
			}
			BillingFlowParams flowParams;
			// Products of type "subs" need an offer token, taken from the first entry of list h,
			// and a null list aborts the purchase. Other products are sent without a token but
			// abort when a() returns null.
			if(skuDetails.d.equals("subs")) {
				final List<d_2.d_3> offers = skuDetails.h;
				if(offers == null) return;
				final String offerToken = offers.get(0).a;
				final ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
				final BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
				productDetailsParamsBuilder.setProductDetails(skuDetails);
				productDetailsParamsBuilder.b = offerToken;
				productDetailsParamsList.add(productDetailsParamsBuilder.build());
				final BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
				billingFlowParamsBuilder.a = new ArrayList<>(productDetailsParamsList);
				flowParams = billingFlowParamsBuilder.build();
			} else {
				if(skuDetails.a() == null) return;
				final ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
				final BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
				productDetailsParamsBuilder.setProductDetails(skuDetails);
				productDetailsParamsList.add(productDetailsParamsBuilder.build());
				final BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
				billingFlowParamsBuilder.a = new ArrayList<>(productDetailsParamsList);
				flowParams = billingFlowParamsBuilder.build();
			}
			// Launches the purchase flow from this activity; a nonzero result code in field a is
			// only logged, together with the text in b.
			final c_2 billingResult = billing.billingClient.e(MainActivity.this, flowParams);
			if(billingResult.a != 0) {
				Log.e("BillingManager", "Billing failed: + " + billingResult.b);
			}
		}
		@Override
		public final void toggleNotifications() {
			// The toggle is ignored while the LiveData has no value yet.
			if(viewModel.notificationsEnabled.getValue() == null) return;
			// The new state is the reverse of the current one. Turning it on needs premium;
			// otherwise the premium screen opens with its prices and nothing else changes.
			final boolean enabled = !viewModel.notificationsEnabled.getValue();
			if(enabled) {
				if(!AppConfig.getInstance().premium) {
					viewModel.loadSubscriptionPrices();
					return;
				}
				// Runs before both branches below, so the path without exact-alarm permission also
				// leaves the alarms cancelled.
				AlarmScheduler.cancelAll(MainActivity.this);
				if(AlarmScheduler.canScheduleExact(MainActivity.this)) {
					AppConfig.getInstance().setNotificationsEnabled(true);
					AlarmScheduler.scheduleAll(MainActivity.this);
				} else {
					// Without the permission the setting stays off and a dialog offers to request
					// it. PremiumDialogs dismisses any dialog it is already showing before it
					// shows this one, and onPause and onResume then hide and reshow it.
					AppConfig.getInstance().setNotificationsEnabled(false);
					final ExactAlarmPermissionRunnable grant = new ExactAlarmPermissionRunnable(MainActivity.this);
					final PremiumDialogs dialogs = PremiumDialogs.getInstance();
					dialogs.dismiss();
					final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setMessage(R.string.alarm_permission_desc);
					builder.setNegativeButton(R.string.cancel, new DismissClickListener());
					final RunnableClickListener grantListener = new RunnableClickListener(grant);
					builder.setPositiveButton(R.string.grant, grantListener);
					dialogs.show(builder);
				}
			} else {
				AppConfig.getInstance().setNotificationsEnabled(false);
				AlarmScheduler.cancelAll(MainActivity.this);
			}
			// Reached on every path except the premium redirect, so the settings screen shows the
			// new flag.
			viewModel.updateReminderSettings();
		}
	};
	/**
	 * Presenter for the toolbar binding, set in onCreate.
	 */
	public final ScreenClickActions toolbarPresenter = new ScreenClickActions(this);
	/**
	 * Installed as AdmobAds.adHost in onResume and cleared in onPause and onDestroy, so ads are
	 * handed only to a resumed activity.
	 */
	public final AdHost adListener = new AdHost() {
		@Override
		public final void showAds(final AdView adView) {
			showInAdContainer(adView);
		}
		@Override
		public final void showNativeAd(final NativeAdView nativeAdView) {
			showInAdContainer(nativeAdView);
		}
		@Override
		public final void showInterstitialOrDisable() {
			final AdmobAds ads = AdmobAds.getInstance(getApplicationContext());
			// Premium users get the container emptied instead of an ad. Otherwise a loaded
			// interstitial is shown, and nothing happens when none is loaded.
			if(AppConfig.getInstance().premium) {
				binding.adContainer.removeAllViews();
			} else if(ads.interstitialAd != null) {
				ads.interstitialAd.show(MainActivity.this);
			}
		}
		/**
		 * The ad container holds one ad; a view still attached elsewhere (to the container of an
		 * activity before recreation) is detached first.
		 */
		private void showInAdContainer(final View adView) {
			if(adView.getParent() instanceof ViewGroup) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
			binding.adContainer.removeAllViews();
			binding.adContainer.addView(adView);
		}
	};
	/**
	 * Attached to the billing session whenever the session has no callback, and detached in
	 * onPause and onDestroy.
	 */
	public final BillingCallback billingListener = new MainActivityBillingListener(this);
	/**
	 * Registered in a field initializer, before onCreate, because AndroidX requires result
	 * launchers to be registered before the activity reaches STARTED. The result goes to
	 * PermissionCallback.
	 */
	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this));
	/**
	 * Copies the pager's current page into selectedIndex. It is registered in onCreate and
	 * unregistered in onDestroy.
	 */
	public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
		@Override
		public final void onPageSelected(final int position) {
			viewModel.selectedIndex.setValue(position);
		}
	};

	/**
	 * The stored state is written only on the first call: config.premium and the
	 * PREF_PREMIUM_ACTIVE preference are set, and the analytics event and toast are sent. The
	 * interface changes below run on every call.
	 */
	public static void applyPremium(final MainActivity activity) {
		if(!AppConfig.getInstance().premium) {
			final AppConfig config = AppConfig.getInstance();
			config.premium = true;
			final AppPreferences preferences = AppPreferences.getInstance();
			final boolean premium = config.premium;
			preferences.preferences.edit().putBoolean("PREF_PREMIUM_ACTIVE", premium).apply();
			YandexMetrica.reportEvent("User activated premium");
			Toast.makeText(activity.getApplicationContext(), R.string.premium_activated, Toast.LENGTH_LONG).show();
		}
		// Hides drawer item 3, the premium entry, then tears down the ads in order: the container
		// is emptied, the host detached, the banner paused and all ads destroyed.
		activity.binding.navigationView.getMenu().getItem(3).setVisible(false);
		activity.binding.adContainer.removeAllViews();
		final Context applicationContext = activity.getApplicationContext();
		AdmobAds.getInstance(applicationContext).adHost = null;
		final BaseAdView adView = AdmobAds.getInstance(applicationContext).bannerAd;
		if(adView != null) {
			adView.pause();
		}
		AdmobAds.getInstance(applicationContext).destroyAds();
		// Only the payments screen gets its footer back, while the action bar hides on any screen.
		// postValue, unlike setValue, may be called off the main thread.
		if(activity.viewModel.screen == LoanViewModel.SCREEN_PAYMENTS) {
			activity.viewModel.showFooter.postValue(true);
		}
		activity.viewModel.actionBarVisible.postValue(false);
		// If premium was bought from the premium screen, the user returns to the screen the
		// premium screen was opened from.
		if(activity.viewModel.screen == LoanViewModel.SCREEN_PREMIUM) {
			activity.viewModel.setScreen(activity.viewModel.previousScreen);
		}
	}
	@Override
	public final void onBackPressed() {
		// While the scrim is visible, back presses are ignored.
		if(binding.scrim.getVisibility() == View.VISIBLE) return;
		// An open start drawer is closed first.
		if(binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
			binding.drawerLayout.closeDrawers();
			return;
		}
		// The loan editor and the loans list exit the app, screen 3 returns to the payments, the
		// payments return to the editor, and premium and settings go back to the stored screens.
		// Any other value does nothing.
		switch(viewModel.screen) {
			case LoanViewModel.SCREEN_LOAN_EDITOR:
			case LoanViewModel.SCREEN_LOANS:
				finish();
				break;
			case LoanViewModel.SCREEN_PAYMENTS:
				viewModel.setScreen(LoanViewModel.SCREEN_LOAN_EDITOR);
				break;
			case 3:
				viewModel.setScreen(LoanViewModel.SCREEN_PAYMENTS);
				break;
			case LoanViewModel.SCREEN_PREMIUM:
				viewModel.setScreen(viewModel.previousScreen);
				break;
			case LoanViewModel.SCREEN_SETTINGS:
				viewModel.setScreen(viewModel.fallbackScreen);
				break;
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binds to the views that setContentView already added instead of inflating a second copy.
		binding = (MainDrawerBinding) DataBindingUtil.bindToAddedViews(getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_main);

		// The ViewModel survives recreation, which the savedInstanceState check further down
		// relies on.
		this.viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(LoanViewModel.class);

		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
		binding.setPresenter(screenPresenter);
		// Applies the bindings now, so the views hold the ViewModel state before the listeners
		// below are attached.
		binding.executePendingBindings();

		binding.navigationView.setNavigationItemSelectedListener(this);
		// Item 3 is the premium entry and is hidden for premium users, the same way applyPremium
		// hides it later.
		binding.navigationView.getMenu().getItem(3).setVisible(!AppConfig.getInstance().premium);

		binding.toolbarScreen.setPresenter(toolbarPresenter);
		binding.paymentScheduleScreen.recyclerView.setAdapter(new PaymentAdapter(new PaymentDiffCallback()));
		binding.createLoanScreen.pager.setAdapter(new TabPagerAdapter(this, viewModel));

		// Link the tab strip with the pager
		TabPagerBindingBase tabPagerBinding = binding.createLoanScreen;
		TabLayout tabLayout = tabPagerBinding.tabs;
		ViewPager2 pager = tabPagerBinding.pager;
		TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, pager, new EmptyTabListener());
		// These steps do the work of TabLayoutMediator.attach by hand. The pager must already have
		// its adapter, which was set just above; otherwise the check below throws.
		if(tabLayoutMediator.attached) {
			throw new IllegalStateException("TabLayoutMediator is already attached");
		}
		tabLayoutMediator.adapter = pager.getAdapter();
		if(tabLayoutMediator.adapter == null) {
			throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
		}
		tabLayoutMediator.attached = true;
		TabLayoutMediator.TabLayoutOnPageChangeCallback onPageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
		pager.registerOnPageChangeCallback(onPageChangeCallback);
		// Tab clicks move the pager; the true argument asks for a smooth scroll.
		TabLayoutMediator.ViewPagerOnTabSelectedListener onTabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(pager, true);
		ArrayList<TabLayout.OnTabSelectedListener> selectedListeners = tabLayout.selectedListeners;
		// Added only if it is not already present, so a tab click does not move the pager twice.
		if(!selectedListeners.contains(onTabSelectedListener)) {
			selectedListeners.add(onTabSelectedListener);
		}
		TabLayoutMediator.PagerAdapterObserver adapterDataObserver = tabLayoutMediator.new PagerAdapterObserver();
		tabLayoutMediator.adapter.registerAdapterDataObserver(adapterDataObserver);
		tabLayoutMediator.populateTabsFromPagerAdapter();
		// Selects the tab of the pager's current page, so the strip matches the page after
		// recreation.
		tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0f, true, true, true);
		// This callback is separate from the mediator's own callback and feeds selectedIndex.
		binding.createLoanScreen.pager.registerOnPageChangeCallback(pageChangeCallback);

		binding.loansListScreen.recyclerView.setAdapter(new LoanAdapter(new MainActivityCallback(this)));
		DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.list_divider);
		if(dividerDrawable != null) {
			dividerDecoration.setDrawable(dividerDrawable);
		}
		binding.loansListScreen.recyclerView.addItemDecoration(dividerDecoration);

		// Toolbar height in pixels: 64 dp on tablets, 48 dp when the system display is wider than
		// it is tall, and 56 dp otherwise, each multiplied by the density. At density 2.75 that
		// gives 176, 132 or 154.
		int actionBarHeight;
		if(App.instance.getApplicationContext().getResources().getBoolean(R.bool.isTablet)) {
			actionBarHeight = (int) (64 * Resources.getSystem().getDisplayMetrics().density);
		} else if(Resources.getSystem().getDisplayMetrics().widthPixels > Resources.getSystem().getDisplayMetrics().heightPixels) {
			actionBarHeight = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
		} else {
			actionBarHeight = (int) (56 * Resources.getSystem().getDisplayMetrics().density);
		}
		ViewGroup.LayoutParams layoutParams = binding.toolbarScreen.getRoot().getLayoutParams();
		layoutParams.height = actionBarHeight;
		binding.toolbarScreen.getRoot().setLayoutParams(layoutParams);

		// These observers push ViewModel changes into the views and menu while the activity is at
		// least started.
		viewModel.message.observe(this, new MessageObserver(this));
        viewModel.title.observe(this, new TitleResObserver(this));
        viewModel.selectedIndex.observe(this, new SelectedIndexObserver(this));
        viewModel.backButtonVisible.observe(this, new BackButtonObserver(this));
        viewModel.navigationEvent.observe(this, new MenuCheckObserver(this));
		viewModel.selectedSubscription.observe(this, new SubscriptionObserver(this));

		// On recreation the ViewModel state survives. A screen of -1 means none was ever chosen,
		// so it falls back to the loan editor.
		if(savedInstanceState != null) {
			if(viewModel.screen != -1) {
				// Only the visibility is reapplied, so the user stays on the surviving screen.
				viewModel.updateScreenVisibility();
			} else {
				viewModel.setScreen(LoanViewModel.SCREEN_LOAN_EDITOR);
			}
		} else {
			viewModel.setScreen(LoanViewModel.SCREEN_LOAN_EDITOR);
		}

		// Opens the loan that an alarm notification points to, if the launching intent carries
		// one.
		handleAlarmIntent();

		// POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so earlier
		// versions skip the request.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			try {
				permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
			} catch(ActivityNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_LONG).show();
			}
		}
		BillingManager billingManager = BillingManager.shared;
		// Double-checked creation of the process-wide session. Only the first activity is passed
		// to its constructor, and later activities reuse the same instance.
		if(BillingSession.instance == null) {
			synchronized(BillingSession.class) {
				if(BillingSession.instance == null) {
					BillingSession.instance = new BillingSession(this);
				}
			}
		}
		billingManager.session = BillingSession.instance;
		BillingSession session = BillingManager.shared.session;
		if(session != null) {
			if(session.callback == null) {
				session.callback = billingListener;
			}
			// When pendingReport is set, the callback is run on the UI thread through
			// ActivityRunnable unless the activity is finishing, and the flag is cleared either
			// way. onResume repeats this step.
			if(session.pendingReport) {
				BillingCallback callback = session.callback;
				Activity activity = MainActivity.this;
				if(!activity.isFinishing()) {
					activity.runOnUiThread(new ActivityRunnable((MainActivityBillingListener) callback));
				}
				session.pendingReport = false;
			}
		}
		// Created only on the first launch; the instance then observes this activity's lifecycle.
		if(AdmobAds.instance == null) {
			AdmobAds.instance = new AdmobAds(this);
		}
		getLifecycle().addObserver(AdmobAds.getInstance(this));
		// Posted so that showing the ads runs on the main thread after onCreate has returned.
		binding.adContainer.post(new ShowAdsRunnable(this));
	}
	@Override
	public final void onDestroy() {
		// Detaches what this activity lent to longer-lived singletons (the dialog, the ad host and
		// the billing callback) so that none of them keeps a destroyed activity.
		PremiumDialogs.getInstance().dismiss();
		AdmobAds.getInstance(this).adHost = null;
		BillingSession session = BillingManager.shared.session;
		if(session != null) {
			session.callback = null;
		}
		// Only when b() returns true is a() called and the field cleared; onResume then creates a
		// new client because the field is null.
		if(session != null && session.billingClient != null && session.billingClient.b()) {
			session.billingClient.a();
			session.billingClient = null;
		}
		binding.createLoanScreen.pager.unregisterOnPageChangeCallback(pageChangeCallback);
		binding = null;
		super.onDestroy();
	}
	@Override
	public final void onNewIntent(final Intent intent) {
		// The new intent replaces the stored one first, because handleAlarmIntent reads
		// getIntent().
		setIntent(intent);
		handleAlarmIntent();
		super.onNewIntent(intent);
	}
	@Override
	public final void onPause() {
		final PremiumDialogs dialogs = PremiumDialogs.getInstance();
		// A showing dialog is hidden rather than dismissed, so onResume can show the same dialog
		// again.
		if(dialogs.dialog != null && dialogs.dialog.isShowing()) {
			dialogs.dialog.hide();
		}
		AdmobAds.getInstance(this).adHost = null;
		final BillingSession session = BillingManager.shared.session;
		if(session != null) {
			session.callback = null;
		}
		super.onPause();
	}
	@Override
	public final void onResume() {
		super.onResume();
		final PremiumDialogs dialogs = PremiumDialogs.getInstance();
		if(dialogs.dialog != null && !dialogs.dialog.isShowing()) {
			dialogs.dialog.show();
		}
		AdmobAds.getInstance(this).adHost = adListener;
		BillingSession session = BillingManager.shared.session;
		if(session != null) {
			if(session.callback == null) {
				session.callback = billingListener;
			}
			if(session.pendingReport) {
				BillingCallback callback = session.callback;
				Activity activity = MainActivity.this;
				if(!activity.isFinishing()) {
					activity.runOnUiThread(new ActivityRunnable((MainActivityBillingListener) callback));
				}
				session.pendingReport = false;
			}
		}
		final BillingSession session3 = BillingManager.shared.session;
		// A missing client is created and g is called with the session; an existing client whose
		// session is not connected gets scheduleReconnect instead.
		if(session3 != null) {
			if(session3.billingClient == null) {
				session3.billingClient = new com.android.billingclient.api.a_2(this, session3);
				session3.billingClient.g(session3);
			} else if(!session3.connected) {
				session3.scheduleReconnect();
			}
		}
		// Runs on every resume, so the settings reflect changes made while the activity was
		// paused.
		viewModel.updateReminderSettings();
	}
	public final void handleAlarmIntent() {
		final Intent intent = getIntent();
		// Acts only on the alarm-click action. A missing EXTRA_LOAN_ID (which reads as -1) or an
		// id that matches no stored loan is ignored; otherwise the first loan with that id opens
		// in the editor.
		if(intent.getAction() != null && intent.getAction().equals("ru.quavilio.loancalculatorcreditcalc.ACTION_ALARM_CLICK")) {
			final int loanId = intent.getIntExtra("EXTRA_LOAN_ID", -1);
			if(loanId == -1) return;
			for(final Loan loan : AppConfig.getInstance().loans) {
				if(loan.getId() == loanId) {
					viewModel.editLoan(loan);
					break;
				}
			}
		}
	}
	/**
	 * Drawer menu items by position, as MenuCheckObserver and applyPremium count them: 0 loan
	 * editor, 1 loans list, 2 settings (back returns to the screen it was opened from), 3 premium.
	 * The drawer closes after any choice.
	 */
	@Override
	public final boolean onNavigationItemSelected(final MenuItem item) {
		final Menu menu = binding.navigationView.getMenu();
		// Finds the tapped item's position by identity; an item not in the menu ends at
		// menu.size() and matches no case.
		int position = 0;
		while(position < menu.size() && menu.getItem(position) != item) position++;
		switch(position) {
			case 0:
				viewModel.setScreen(LoanViewModel.SCREEN_LOAN_EDITOR);
				break;
			case 1:
				viewModel.setScreen(LoanViewModel.SCREEN_LOANS);
				break;
			case 2:
				// Like loadSubscriptionPrices: choosing settings again keeps the stored screen.
				if(viewModel.screen != LoanViewModel.SCREEN_SETTINGS) {
					viewModel.fallbackScreen = viewModel.screen;
					viewModel.setScreen(LoanViewModel.SCREEN_SETTINGS);
				}
				break;
			case 3:
				// Opens premium through the same call that toggleNotifications uses for
				// non-premium users.
				viewModel.loadSubscriptionPrices();
				break;
		}
		binding.drawerLayout.closeDrawers();
		return true;
	}

	/**
	 * The presenter the screen bindings hold; screenPresenter supplies buySelected and
	 * toggleNotifications.
	 */
	public abstract static class PremiumClickActions implements LoanActions {
		public final MainActivity activity;

		public PremiumClickActions(final MainActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * The toolbar presenter; the toolbar binding reaches the activity through it.
	 */
	public static final class ScreenClickActions implements ScreenActions {
		public final MainActivity activity;

		public ScreenClickActions(final MainActivity activity) {
			this.activity = activity;
		}
	}
}
