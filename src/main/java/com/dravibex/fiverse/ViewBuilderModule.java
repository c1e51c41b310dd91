/*
 * Lists ViewC as a subcomponent, so ActivityC, which includes this module, can supply its Builder.
 */
package com.dravibex.fiverse;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = FTTHApplication_HiltComponents$ViewC.class)
@DisableInstallInCheck
interface ViewBuilderModule {}
