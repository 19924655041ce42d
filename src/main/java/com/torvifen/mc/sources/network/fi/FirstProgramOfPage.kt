/*
 * Picks the first record from a page of programs and hands it to requiredField with the label
 * pointsProgram; an empty page yields null there.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgram
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.Page

internal object FirstProgramOfPage : (Page<FidelityPointsProgram>) -> FidelityPointsProgram {
    override fun invoke(p: Page<FidelityPointsProgram>): FidelityPointsProgram = p.records.firstOrNull().requiredField("pointsProgram")
}
