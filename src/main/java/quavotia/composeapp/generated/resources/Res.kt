/*
 * Points resource access at this module's folder: readBytes and getUri both put the same fixed
 * prefix in front of a relative path. It also holds empty nested objects for drawable, string,
 * array, plural and font resources.
 */
@file:OptIn(InternalResourceApi::class)

package quavotia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * Pass a path relative to this module's resource folder. For example, "files/a.txt" reads
   * "composeResources/quavotia.composeapp.generated.resources/files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/quavotia.composeapp.generated.resources/$path")

  /**
   * This uses the same prefix as readBytes, so a given path names the same file in both. Unlike
   * readBytes, it does not suspend.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/quavotia.composeapp.generated.resources/$path")

  /**
   * These are empty namespace objects, one per resource kind.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
