/*
 * Empty abstract layer placing InterstitialAdapter beneath NativeAdapter in the chain.
 */
package app.ads

abstract class BaseAdapter : InterstitialAdapter() {

}
