/*
 * Text helpers for NIO paths, each opening a stream with the given charset (UTF-8 by default) and
 * closing it through use.
 */
package unnamed

import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
    // APPEND alone does not create the file, so a missing path throws.
    Files.newOutputStream(this, StandardOpenOption.APPEND).writer(charset).use { it.append(text) }
}

fun Path.readText(charset: Charset = Charsets.UTF_8) =
    Files.newInputStream(this).reader(charset).use { it.readText() }

fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
    // With no options, newOutputStream creates or truncates the file.
    Files.newOutputStream(this, *options).writer(charset).use { it.append(text) }
}
