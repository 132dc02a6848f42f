package b3

import c3.AdCallback
import c3.AdEventTarget
import c3.AdProviderListener
import c3.ExpressFeedListener

/**
 * The listeners the aggregator (ads.AdManager) hands to a provider's load, one per ad kind. The
 * other names these had in the tree (ad.format.*, ads.request.*, ad.builder.*,
 * adplatform.AdPlatform.AdLoadCallback) point here.
 */
interface AdLoadCallback : AdEventTarget

interface AdListenerBuilder : AdCallback

interface AdSettingsBuilder : ExpressFeedListener

interface RewardVideoCallback : AdProviderListener
