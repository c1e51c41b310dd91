/*
 * Defines the per-activity container. ActivityRetainedC includes ActivityBuilderModule, so it can
 * hand out this component's Builder, and each instance inherits every retained and singleton
 * binding above it and adds AuthModule's. FragmentBuilderModule and ViewBuilderModule make
 * FragmentC and ViewC its children, so fragments and activity-context views also see AuthModule's
 * bindings. Hilt's component managers reach it through the entry-point interfaces it implements:
 * the fragment and view builder entry points create those children, and the view-model entry
 * points give activities a ViewModel factory backed by ViewModelC.
 */
package com.dravibex.fiverse;

import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity;
import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity_GeneratedInjector;
import com.dravibex.fiverse.auth.airtelworld.AWSSOActivity;
import com.dravibex.fiverse.auth.airtelworld.AWSSOActivity_GeneratedInjector;
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity;
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity_GeneratedInjector;
import com.dravibex.fiverse.di.AuthModule;
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity_GeneratedInjector;
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity;
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity_GeneratedInjector;
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@ActivityScoped
@Subcomponent(
    modules = {
      FragmentBuilderModule.class,
      ViewBuilderModule.class,
      AuthModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
public abstract class FTTHApplication_HiltComponents$ActivityC implements GeneratedComponent,MainActivity_GeneratedInjector,SplashFragment_GeneratedInjector,AWLogoutActivity_GeneratedInjector,AWSSOActivity_GeneratedInjector,WebViewSSOActivity_GeneratedInjector,ForgotPasswordFragment_GeneratedInjector,MobileLoginActivity_GeneratedInjector,OnboardingActivity_GeneratedInjector,ResetPasswordFragment_GeneratedInjector,VerifyOtpFragment_GeneratedInjector,ActivityComponent,DefaultViewModelFactories.ActivityEntryPoint,HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,FragmentComponentManager.FragmentComponentBuilderEntryPoint,ViewComponentManager.ViewComponentBuilderEntryPoint
     {
  // Dagger implements each abstract inject method; the call sets the @Inject members of the passed
  // instance, including members it inherits from supertypes, from this component's graph.
  @Override
  public abstract void injectAWLogoutActivity(AWLogoutActivity p0);

  @Override
  public abstract void injectAWSSOActivity(AWSSOActivity p0);

  @Override
  public abstract void injectForgotPasswordFragment(ForgotPasswordFragment p0);

  // MainActivity_GeneratedInjector and SplashFragment_GeneratedInjector live in this package, so
  // they need no import; each inject method overrides the one declared by its matching interface
  // in the implements list, and removing that interface would make @Override fail to compile.
  @Override
  public abstract void injectMainActivity(MainActivity p0);

  @Override
  public abstract void injectMobileLoginActivity(MobileLoginActivity p0);

  @Override
  public abstract void injectOnboardingActivity(OnboardingActivity p0);

  @Override
  public abstract void injectResetPasswordFragment(ResetPasswordFragment p0);

  @Override
  public abstract void injectSplashFragment(SplashFragment p0);

  @Override
  public abstract void injectVerifyOtpFragment(VerifyOtpFragment p0);

  @Override
  public abstract void injectWebViewSSOActivity(WebViewSSOActivity p0);

  // ActivityComponentBuilder requires the Activity instance before build(), which makes that
  // Activity available as a binding in this component and in its descendants.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {}
}
