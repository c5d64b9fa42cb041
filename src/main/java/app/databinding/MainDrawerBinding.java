/*
 * Abstract binding for the main drawer screen. It stores the drawer, navigation view, ad
 * container, scrim and six included screen bindings handed in by a subclass constructor. It also
 * declares setters for a LoanActions presenter and a LoanViewModel; MainDrawerBindingImpl maps the
 * views and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.actions.LoanActions;
import app.ui.LoanViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public final LinearLayout adContainer;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  public final View scrim;

  public final TabPagerBindingBase createLoanScreen;

  public final ScheduleBindingBase loansListScreen;

  public final PaymentsBaseBinding paymentScheduleScreen;

  public final MainMenuBinding premiumScreen;

  public final PremiumBinding settingsScreen;

  public final LoanDetailsBaseBinding toolbarScreen;

  /**
   * MainDrawerBindingImpl.setPresenter writes this field and its executeBindings reads it at the
   * start of a pass; mViewModel below works the same way.
   */
  public LoanActions mPresenter;

  public LoanViewModel mViewModel;

  public MainDrawerBinding(Object _bindingComponent, View _root,
      LinearLayout adContainer, DrawerLayout drawerLayout, NavigationView navigationView,
      View scrim, TabPagerBindingBase createLoanScreen, ScheduleBindingBase loansListScreen,
      PaymentsBaseBinding paymentScheduleScreen, MainMenuBinding premiumScreen,
      PremiumBinding settingsScreen, LoanDetailsBaseBinding toolbarScreen) {
    // 13 matches the local field ids 0 to 12 that MainDrawerBindingImpl.onFieldChange handles.
    super(13, _root, _bindingComponent);
    this.adContainer = adContainer;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.scrim = scrim;
    this.createLoanScreen = createLoanScreen;
    this.loansListScreen = loansListScreen;
    this.paymentScheduleScreen = paymentScheduleScreen;
    this.premiumScreen = premiumScreen;
    this.settingsScreen = settingsScreen;
    this.toolbarScreen = toolbarScreen;
  }

  public abstract void setPresenter(LoanActions presenter);

  public abstract void setViewModel(LoanViewModel viewModel);
}
