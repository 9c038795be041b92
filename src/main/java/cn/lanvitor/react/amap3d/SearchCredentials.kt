/*
 * The Tencent LBS key and secret that TMapSearchModule hands to every TencentSearch client. Like the
 * app's other vendor keys, they are placeholders to be filled in for a real build.
 */
package cn.lanvitor.react.amap3d

object SearchCredentials {
    private const val KEY = "YOUR_TENCENT_MAP_KEY"
    private const val SECRET = "YOUR_TENCENT_MAP_SECRET"

    fun key(): String {
        return KEY
    }

    fun secret(): String {
        return SECRET
    }
}
