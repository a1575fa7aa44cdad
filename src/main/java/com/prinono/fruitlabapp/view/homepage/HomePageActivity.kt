package com.prinono.fruitlabapp.view.homepage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.viewModel.HomePageViewModel
import com.mopub.common.SdkInitializationListener
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomePageActivity : AppCompatActivity()
{
    val homePageViewModel: HomePageViewModel by viewModel()

    private lateinit var dialogCreatedDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Database cleanup runs on the IO dispatcher so it stays off the main thread;
            // lifecycleScope cancels it if the activity is destroyed first.
            withContext(Dispatchers.IO) {
                // The cutoff is a rolling 24 hours, 86,400,000 ms before now, unlike the
                // like/dislike cutoff below, which is midnight.
                homePageViewModel.deleteOldEntriesMoreThanADay(
                    System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(
                        24,
                        TimeUnit.HOURS
                    )
                )

                // Midnight of the current day
                val now = Calendar.getInstance()
                now.set(Calendar.HOUR, 0)
                now.set(Calendar.MINUTE, 0)
                now.set(Calendar.SECOND, 0)
                // HOUR is the 12-hour field; setting HOUR_OF_DAY last makes the 24-hour value the
                // one the calendar resolves to.
                now.set(Calendar.HOUR_OF_DAY, 0)
                homePageViewModel.deleteOldLikeDisLikeMoreThanADay(now.timeInMillis)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposable is lateinit and may never be assigned, so this check avoids
        // UninitializedPropertyAccessException.
        if (::dialogCreatedDisposable.isInitialized) dialogCreatedDisposable.dispose()
    }

    private fun initSdkListener() = SdkInitializationListener {
        Timber.d("mopub initialized")
    }

    private object EventNotificationErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            Timber.d("EventNotificationReceived error $e")
        }

    }

    // Errors of this subscription are deliberately ignored
    private object IgnoredErrorConsumer : Consumer<Throwable> {

        override fun accept(e: Throwable) {
        }

    }

    /**
     * Each run publishes EventJuiceDMReceived(true) on RxBus.
     */
    private object JuiceDmReceivedRunnable : Runnable {
        override fun run() {
            RxBus.publish(
                RxEvent.EventJuiceDMReceived(true)
            )
        }

    }

    class LoginCometChatUserListener : CometChat.CallbackListener<User>() {
        override fun onSuccess(user: User) {
            Timber.d("Comet chat login success")
        }

        override fun onError(e: CometChatException) {
            Timber.d("Comet chat login error -->> $e")
        }
    }

}
