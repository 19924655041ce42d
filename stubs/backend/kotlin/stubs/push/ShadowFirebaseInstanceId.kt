// Stand-in for Firebase's push service (no Firebase project nor Google Play services here): a Robolectric shadow,
// named in robolectric.properties, that hands out this app instance's push token as a random id.
package stubs.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.platforminfo.UserAgentPublisher
import java.util.UUID
import java.util.concurrent.Executor
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(FirebaseInstanceId::class)
class ShadowFirebaseInstanceId {
    private val appInstanceId = UUID.randomUUID().toString()

    @Implementation
    fun __constructor__(
        app: FirebaseApp?, @ClassName("com.google.firebase.iid.zzao") metadata: Any?, networkExecutor: Executor?, taskExecutor: Executor?,
        subscriber: Subscriber?, publisher: UserAgentPublisher?, heartBeat: HeartBeatInfo?, installations: FirebaseInstallationsApi?
    ) = Unit

    @Implementation
    fun getInstanceId(): Task<InstanceIdResult> = Tasks.forResult(object : InstanceIdResult {
        override fun getId() = appInstanceId
        // The token is derived locally from the random id, while Firebase fetches it from its
        // servers.
        override fun getToken() = "push-token-$appInstanceId"
    })

    companion object {
        private val pushService: FirebaseInstanceId by lazy {
            Shadow.newInstance(FirebaseInstanceId::class.java,
                arrayOf(FirebaseApp::class.java, Class.forName("com.google.firebase.iid.zzao"), Executor::class.java, Executor::class.java,
                    Subscriber::class.java, UserAgentPublisher::class.java, HeartBeatInfo::class.java, FirebaseInstallationsApi::class.java),
                arrayOfNulls(8))
        }

        // Returns one shared instance built from null arguments, while Firebase throws when no
        // default FirebaseApp is initialized.
        @JvmStatic @Implementation
        fun getInstance(): FirebaseInstanceId = pushService
    }
}
