/*
 * A thin ViewModel for the daily XP, streak and pips bonus screens. Each request method forwards
 * to DailyXpBonusRepository or UploadRepository, and each has an observe method that returns that
 * repository's stream. Results reach the UI only through those streams, so a caller starts a
 * request and watches the matching observe method. The class keeps no state beyond the two
 * repositories, which last as long as the ViewModel.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.repository.DailyXpBonusRepository
import com.prinono.fruitlabapp.repository.UploadRepository

class DailyXpBonusViewModel : ViewModel() {

    /**
     * Created lazily on the first call that uses it. uploadRepository, by contrast, is built when
     * the ViewModel is constructed.
     */
    private val dailyXpBonusRepository by lazy { DailyXpBonusRepository() }
    private val uploadRepository = UploadRepository()


    fun getDailyXpBonusInfo(token: String) {
        dailyXpBonusRepository.getDailyXpData(token)
    }

    fun observeDailyXpBonusInfo() = dailyXpBonusRepository.observeDailyXpResponse()

    fun claimStreakXP(token: String) {
        dailyXpBonusRepository.claimStreakXP(token)
    }

    fun observeClaimStreakXP() = dailyXpBonusRepository.observeClaimStreakXP()

    fun getStreakXPBonusPageInfo(token: String) {
        dailyXpBonusRepository.getStreakXPBonusPageInfo(token)
    }

    fun openDailyPipsBonusPage(token: String) {
        dailyXpBonusRepository.openDailyPipsBonusPage(token)
    }

    fun observeStreakXPBonusPageInfo() = dailyXpBonusRepository.observeStreakXPBonusPageInfo()

    fun observeOpenDailyPipsBonusPage() = dailyXpBonusRepository.observeOpenDailyPipsBonusPage()

    /**
     * buttonType is passed through as is, and its meaning is handled by the repository.
     */
    fun postClaimStreakRewardedXpPipsBonus(token: String, buttonType: String) {
        dailyXpBonusRepository.postClaimStreakRewardedXpPipsBonus(token, buttonType)
    }

    fun claimDailyRewardedPipsBonus(token: String) {
        dailyXpBonusRepository.claimDailyRewardedPipsBonus(token)
    }

    fun observeClaimStreakRewardedXpPipsBonus() =
        dailyXpBonusRepository.observeClaimStreakRewardedXpPipsBonus()

    fun observeClaimDailyRewardedPipsBonus() =
        dailyXpBonusRepository.observeClaimDailyRewardedPipsBonus()

    /**
     * type defaults to null and is forwarded as is. The result is read through
     * observeRewardAdsEndResponse.
     */
    fun getRewardsAdEnd(token: String, type: String? = null) {
        uploadRepository.getRewardsAdEnd(token, type)
    }

    fun observeRewardAdsEndResponse() = uploadRepository.observeRewardAdsEndResponse()

    /**
     * Delegates to the repository's reset of the rewarded-ad response, so a stale value can be
     * cleared before a new request.
     */
    fun resetRewardAdsEndResponse() {
        uploadRepository.resetRewardAdsEndResponse()
    }

    /**
     * Forwards to getWaysToEarnXpInfo. The result is read through observeWaysToEarnXpInfo.
     */
    fun getWaysToEarnXP(token: String) {
        dailyXpBonusRepository.getWaysToEarnXpInfo(token)
    }

    fun observeWaysToEarnXpInfo() = dailyXpBonusRepository.observeWaysToEarnXpInfo()
}
