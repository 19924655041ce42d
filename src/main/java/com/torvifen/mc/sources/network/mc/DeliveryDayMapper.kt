/*
 * Turns the available working periods into delivery days for picking a time. Each usable slot
 * first becomes a day holding a single time. Days with the same date are then merged, so each date
 * appears once with all of its times in slot order. A null slot list gives an empty result.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableResponse
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.DeliveryTime
import java.math.BigDecimal

internal class DeliveryDayMapper(
    private val workingTimeSlotSize: Int?,
) : (WorkingPeriodsAvailableResponse) -> List<DeliveryDay> {

    override fun invoke(result: WorkingPeriodsAvailableResponse): List<DeliveryDay> {
        val days = result.slots
            ?.mapNotNull { slot ->
                slot.start?.dateTime?.let { startLocalTime ->
                    if (slot.availableOrdersAmount?.signum() != 0 && slot.availablePiecesOrderable?.signum() != 0) {
                        // With no slot size configured the end time equals the start time; with a
                        // size of 30, a start of 10:00 gives an end of 10:30.
                        val endLocalTime = startLocalTime.plusMinutes(workingTimeSlotSize ?: 0)
                        // isAvailable is false only when availableDeliverableOrders is exactly 0,
                        // so a null value counts as available.
                        DeliveryDay(
                            day = slot.start?.dateTime?.toLocalDate() ?: return@mapNotNull null,
                            times = listOf(
                                DeliveryTime(
                                    startTime = startLocalTime,
                                    endTime = endLocalTime,
                                    isAvailable = slot.availableDeliverableOrders != 0,
                                    availableOrdersAmount = slot.availableOrdersAmount,
                                    availablePiecesOrderable = slot.availablePiecesOrderable,
                                ),
                            ),
                        )
                    } else {
                        // Slots with no start time or with a zero count become null here and are
                        // dropped by mapNotNull.
                        null
                    }
                }
            }
            ?: emptyList()

        // Merge the single-slot days into one entry per calendar day
        return days
            .groupBy { it.day }
            .map {
                // groupBy keeps dates in order of first appearance; for example, slots at 10:00
                // and 10:30 on the same date become one day holding both times.
                DeliveryDay(
                    day = it.key,
                    times = it.value.map { it.times }.flatten(),
                )
            }
    }
}
