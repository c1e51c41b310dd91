/*
 * An entry point installed in the singleton component. Hilt_FTTHApplication casts its generated
 * component to this interface to inject the FTTHApplication instance.
 */
package com.dravibex.fiverse;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FTTHApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FTTHApplication_GeneratedInjector {
  void injectFTTHApplication(FTTHApplication ftthApplication);
}
