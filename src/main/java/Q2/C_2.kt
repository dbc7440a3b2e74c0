package Q2

import com.bumptech.glide.load.model.ByteArrayLoader
import java.io.ByteArrayInputStream
import java.io.InputStream

// Turns a byte array into a stream for Glide's ByteArrayLoader.
class C_2(@JvmField val kind: Int) : ByteArrayLoader.Converter<InputStream> {
    override fun convert(model: ByteArray): InputStream = ByteArrayInputStream(model)

    override fun getDataClass(): Class<InputStream> = InputStream::class.java
}
