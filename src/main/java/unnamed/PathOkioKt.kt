/*
 * Adds Okio Sink and Source views of a Path by opening NIO streams with the given options;
 * IgnoreJRERequirement marks the NIO use for Animal Sniffer API checks.
 */
package unnamed

import okio.Sink
import okio.Source
import okio.sink
import okio.source
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import java.io.IOException
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path

@IgnoreJRERequirement
@Throws(IOException::class)
fun Path.sink(vararg options: OpenOption): Sink = Files.newOutputStream(this, *options).sink()

@IgnoreJRERequirement
@Throws(IOException::class)
fun Path.source(vararg options: OpenOption): Source = Files.newInputStream(this, *options).source()
