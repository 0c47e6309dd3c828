/*
 * Checks four support pieces under Robolectric. Room's withTransaction must commit a block that
 * finishes and roll back one that throws. The topics provider must give null here. Glide's header
 * parser runner must hand each parser a rewound stream in list order. The Pop transition must grow
 * a view from scale 0 to full size. Every test shares the application context, and teardown stops
 * the global Koin container.
 */
package app

import android.view.View
import android.widget.FrameLayout
import androidx.room.Room
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import app.canteen.convert.TypeConverters
import app.topics.TopicsProvider
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParserRunner
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.ixlero.mensaplus.data.room.MpDatabase
import com.ixlero.mensaplus.transition.Pop
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The leftover support classes: Room's transaction copy, the topics provider, Glide's parser runner, Pop. */
@RunWith(RobolectricTestRunner::class)
class SupportClassesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        // The application starts Koin, so stopping it lets the next test's application start it
        // again.
        stopKoin()
    }

    @Test
    fun withTransactionCommitsOrRollsBack() = runBlocking {
        // The database lives in memory and is gone once closed, so each run starts without table
        // t.
        val db = Room.inMemoryDatabaseBuilder(context, MpDatabase::class.java).addTypeConverter(TypeConverters()).build()
        val sql = db.openHelper.writableDatabase
        // A plain table outside Room's entities, so the test exercises only the transaction
        // handling.
        sql.execSQL("CREATE TABLE t(x INTEGER)")
        withTransaction(db) { sql.execSQL("INSERT INTO t VALUES (1)") }
        // This block inserts 2 and then throws. runCatching swallows the exception so the test can
        // go on to check that the insert was undone.
        runCatching { withTransaction(db) { sql.execSQL("INSERT INTO t VALUES (2)"); error("fails") } }
        // Exactly one row means the first transaction committed its 1 and the second's 2 was
        // rolled back.
        assertEquals(1, sql.query("SELECT x FROM t").use { it.count })
        db.close()
    }

    @Test
    fun topicsProviderIsNullWithoutTheTopicsApi() {
        assertNull(TopicsProvider.create(context))
    }

    @Test
    fun headerParsersRunInOrderOnARewoundStream() {
        // A 32-byte buffer whose first 8 bytes are the PNG signature; the rest are zero.
        val png = ByteArray(32).also { byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A).copyInto(it) }
        val skipper = object : ImageHeaderParser {
            // Skips the 8 signature bytes and answers UNKNOWN. If the runner did not rewind the
            // stream, the default parser would start past the signature and could not report PNG.
            override fun getType(`is`: InputStream) = ImageType.UNKNOWN.also { `is`.skip(8) }
            override fun getType(byteBuffer: ByteBuffer) = ImageType.UNKNOWN
            override fun getOrientation(`is`: InputStream, byteArrayPool: ArrayPool) = ImageHeaderParser.UNKNOWN_ORIENTATION
            override fun getOrientation(byteBuffer: ByteBuffer, byteArrayPool: ArrayPool) = ImageHeaderParser.UNKNOWN_ORIENTATION
        }
        // The skipping parser runs first, so a PNG result shows the default parser read from the
        // start.
        val type = ImageHeaderParserRunner.getType(listOf(skipper, DefaultImageHeaderParser()), ByteArrayInputStream(png), LruArrayPool())
        assertEquals(ImageType.PNG, type)
    }

    @Test
    fun popGrowsAViewFromNothing() {
        val view = View(context)
        val animator = Pop(context, Robolectric.buildAttributeSet().build()).onAppear(FrameLayout(context), view, null, null)
        // Right after onAppear, the view already starts at scale 0.
        assertEquals(0f, view.scaleX)
        // Ending the animator jumps it to its final values, full scale and full opacity.
        animator.end()
        assertEquals(1f, view.scaleX)
        assertEquals(1f, view.alpha)
    }
}
