package unnamed

import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.BiFunction

/** Joins the ids of the subscribed and of the unsubscribed fidelity sales points. */
object NotificationSubscriptionsCombiner : BiFunction<List<Long>, List<Long>, McResult<NotificationSubscriptions>> {
    override fun apply(subscribed: List<Long>, unsubscribed: List<Long>): McResult<NotificationSubscriptions> =
        McResult.Success(NotificationSubscriptions(subscribed, unsubscribed))
}
