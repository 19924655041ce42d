/*
 * Maps one API program to a PointsProgram and returns null when its id or name is missing, so that
 * record is left out of the page.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityPointsProgram
import com.torvifen.mc.model.mc.PointsProgram

internal object PointsProgramMapper : (FidelityPointsProgram) -> PointsProgram? {
    override fun invoke(fp: FidelityPointsProgram): PointsProgram? {
        if (fp.id == null || fp.name == null) {
            return null
        }
        // The end date prefers pointsValidityEndDate and falls back to validityEndDate only when
        // the former is null.
        return PointsProgram(
            id = fp.id!!,
            name = fp.name!!,
            amount = fp.fidelityPointsAccounts?.firstOrNull()?.amount,
            startDate = fp.validityStartDate?.dateTime,
            endDate = fp.pointsValidityEndDate?.dateTime
                ?: fp.validityEndDate?.dateTime
        )
    }
}
