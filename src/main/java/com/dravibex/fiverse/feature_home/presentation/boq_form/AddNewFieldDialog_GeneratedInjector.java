/*
 * Declares the hook through which a fragment-scoped Hilt component fills the injected members of
 * an AddNewFieldDialog; Hilt_AddNewFieldDialog.inject casts its component to this interface and
 * calls it.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddNewFieldDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddNewFieldDialog_GeneratedInjector {
  void injectAddNewFieldDialog(AddNewFieldDialog addNewFieldDialog);
}
