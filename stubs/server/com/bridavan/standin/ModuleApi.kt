// Part of the backend stand-in (see BackendStandIn.kt): the credit application (ID cards, checks, uploads, partner products).
package com.bridavan.standin

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

/** A person in the identity register that the ID checks go against (as the authority keeps it). */
class Citizen(
    val name: String,
    val cardNo: String,
    val address: String,
    val authority: String,
    val validity: String
)

/** What the stand-in reads off an ID card photo: the front carries name, number and address. */
class CardReading(val front: Boolean, val name: String?, val cardNo: String?, val address: String?)

/** An uploaded image, served at /uploads/<name>; card is set when it is an ID card photo. */
class StoredUpload(val name: String, val uid: Int, val contentType: String, val bytes: ByteArray, val card: CardReading?) {
    val path: String get() = "/uploads/$name"
}

class EmergencyContact(val name: String, val phone: String, val relation: Int)

/**
 * One real-name verification: started by user-authentication (which hands the app its
 * certifyId), passed when the face check for that certifyId succeeds.
 */
class Certification(
    val certifyId: String,
    val uid: Int,
    val name: String,
    val cardNo: String,
    val contacts: List<EmergencyContact>,
    var passed: Boolean = false
)

/** A channel the app reports (Constant.channelCode); switch 0 sends its users to partner products. */
class Channel(val id: Int, val channelway: String, var channelSwitch: Int)

/**
 * A partner loan product of the fail screens (HotBusinesspro); statustype 1 is online, and it is
 * listed only between starttime and endtime (yyyy-MM-dd, inclusive).
 */
class PartnerProduct(
    val id: Int,
    val productname: String,
    val introduce: String,
    val miniloan: String,
    val maxloan: String,
    val monthly: String,
    val loadday: Int,
    var hot: Int,
    var statustype: Int,
    val starttime: String,
    val endtime: String,
    val logoColour: Int
) {
    /** Clicks (banknetnotphone.do) and visits with the phone (banknet.do). */
    var clicks = 0
    var visits = 0
}

class ProductVisit(val product: Int, val phone: String?, val address: String?, val time: String)

/** The module area's state: identity register, uploads, verifications, channels, partner products. */
class ModuleData {
    val citizens = LinkedHashMap<String, Citizen>()
    val uploads = LinkedHashMap<String, StoredUpload>()
    val certifications = LinkedHashMap<String, Certification>()
    /** The contacts a user gave when their real-name check passed. */
    val contacts = HashMap<Int, List<EmergencyContact>>()
    val channels = LinkedHashMap<String, Channel>()
    val products = mutableListOf<PartnerProduct>()
    val visits = mutableListOf<ProductVisit>()
    private var nextUpload = 1

    init {
        register("张三", IdCards.withCheckDigit("11010519900307123"), "北京市朝阳区建国路1号")
        register("李四", IdCards.withCheckDigit("44030519850615432"), "广东省深圳市南山区科技园路8号")
        channels["official"] = Channel(1, "official", 1)
        val today = LocalDate.now()
        val from = today.minusMonths(1).toString()
        val to = today.plusYears(1).toString()
        products += PartnerProduct(1, "极速贷", "最快5分钟到账", "1000", "50000", "0.03%", 1, 980, 1, from, to, 0x1E88E5)
        products += PartnerProduct(2, "安心借", "按日计息，随借随还", "500", "20000", "0.02%", 3, 760, 1, from, to, 0x43A047)
        products += PartnerProduct(3, "随心花", "新用户免息7天", "300", "10000", "0.05%", 2, 450, 0, from, to, 0xFB8C00)
    }

    fun register(name: String, cardNo: String, address: String): Citizen =
        Citizen(name, cardNo, address, "北京市公安局朝阳分局", "2020.01.01-2040.01.01").also { citizens[cardNo] = it }

    fun store(uid: Int, contentType: String, bytes: ByteArray, card: CardReading?): StoredUpload {
        val ext = if (contentType == "image/png") "png" else "jpg"
        val upload = StoredUpload("u${nextUpload++}-$uid.$ext", uid, contentType, bytes, card)
        uploads[upload.name] = upload
        return upload
    }

    /** The upload that [url] (relative or absolute) names, when [uid] made it. */
    fun uploadOf(uid: Int, url: String?): StoredUpload? {
        if (url.isNullOrEmpty()) return null
        return uploads[url.substringAfterLast("/uploads/", "")]?.takeIf { it.uid == uid }
    }

    fun onlineProducts(today: LocalDate): List<PartnerProduct> = products.filter {
        it.statustype == 1 && today.toString() >= it.starttime && today.toString() <= it.endtime
    }.sortedWith(compareByDescending<PartnerProduct> { it.hot }.thenBy { it.id })
}

/**
 * ID cards as photos: a PNG whose text chunks hold what is printed on the card, which is what the
 * stand-in's card reading (its OCR) reads back. Numbers follow GB 11643 (17 digits + check digit).
 */
object IdCards {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECKS = "10X98765432"

    fun withCheckDigit(first17: String): String = first17 + checkDigit(first17)

    private fun checkDigit(first17: String): Char =
        CHECKS[first17.indices.sumOf { (first17[it] - '0') * weights[it] } % 11]

    /** 18 characters, a real birth date, and the right check digit. */
    fun isValid(cardNo: String?): Boolean {
        if (cardNo == null || !Regex("\\d{17}[\\dX]").matches(cardNo)) return false
        if (birthDate(cardNo) == null) return false
        return checkDigit(cardNo.substring(0, 17)) == cardNo[17]
    }

    fun birthDate(cardNo: String): LocalDate? =
        runCatching { LocalDate.parse(cardNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()

    /** A photo of the card's front (name, number, address) or back (authority, validity). */
    fun photo(citizen: Citizen, front: Boolean): ByteArray {
        val text = if (front) {
            linkedMapOf("side" to "front", "name" to citizen.name, "cardNo" to citizen.cardNo, "address" to citizen.address)
        } else {
            linkedMapOf("side" to "back", "authority" to citizen.authority, "validity" to citizen.validity)
        }
        val png = Png.solid(86, 54, if (front) 0xF5F0E1 else 0xE3EEF7)
        // the text chunks go right after the signature and IHDR (8 + 25 bytes)
        val out = ByteArrayOutputStream()
        out.write(png, 0, 33)
        text.forEach { (key, value) -> textChunk(out, key, value) }
        out.write(png, 33, png.size - 33)
        return out.toByteArray()
    }

    /** The card's printed text, or null when the image is no ID card photo. */
    fun read(image: ByteArray): CardReading? {
        val text = pngText(image) ?: return null
        return when (text["side"]) {
            "front" -> CardReading(true, text["name"], text["cardNo"], text["address"])
            "back" -> CardReading(false, null, null, null)
            else -> null
        }
    }

    /** iTXt chunk: keyword, no compression, no language, UTF-8 text. */
    private fun textChunk(out: ByteArrayOutputStream, key: String, value: String) {
        val data = ByteArrayOutputStream().apply {
            write(key.toByteArray(Charsets.ISO_8859_1)); write(0); write(0); write(0); write(0); write(0)
            write(value.toByteArray(Charsets.UTF_8))
        }.toByteArray()
        val type = "iTXt".toByteArray(Charsets.US_ASCII)
        val crc = CRC32().apply { update(type); update(data) }
        DataOutputStream(out).apply { writeInt(data.size); write(type); write(data); writeInt(crc.value.toInt()) }
    }

    private fun pngText(image: ByteArray): Map<String, String>? {
        if (image.size < 8 || image[0] != 0x89.toByte() || image[1] != 'P'.code.toByte()) return null
        val text = HashMap<String, String>()
        val input = DataInputStream(image.inputStream(8, image.size - 8))
        while (input.available() >= 12) {
            val length = input.readInt()
            val type = String(ByteArray(4).also { input.readFully(it) }, Charsets.US_ASCII)
            if (length < 0 || length > input.available() - 4) return null
            val data = ByteArray(length).also { input.readFully(it) }
            input.readInt() // crc
            if (type == "iTXt") {
                val keyEnd = data.indexOf(0)
                if (keyEnd > 0 && data.size >= keyEnd + 5) {
                    // keyword \0, compression flag, method, language \0, translated keyword \0
                    var at = keyEnd + 3
                    while (at < data.size && data[at] != 0.toByte()) at++
                    at++
                    while (at < data.size && data[at] != 0.toByte()) at++
                    at++
                    if (at <= data.size) {
                        text[String(data, 0, keyEnd, Charsets.ISO_8859_1)] = String(data, at, data.size - at, Charsets.UTF_8)
                    }
                }
            }
            if (type == "IEND") break
        }
        return text
    }
}

/**
 * The credit application's side of the server: ID card uploads and their reading, the ID check,
 * the real-name verification with its face check, the credit application and its review, and the
 * ".do" backend's channel switch and partner products.
 */
class ModuleApi(private val state: BackendState) {

    private val data: ModuleData get() = state.area { ModuleData() }

    private val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    // ---- uploads ----

    /**
     * POST /api/app/user/upload/id-card-upload (multipart "file"): stores the photo and reads the
     * card; data UploadIdCardEntity {url, name, cardNo, address} (name, number and address only
     * from the front). A photo that shows no ID card is not kept: its url is empty (the app then
     * offers entry by hand).
     */
    fun uploadIdCard(call: Call, user: User): Reply {
        val (type, bytes) = imagePart(call) ?: return Replies.fail(Replies.BAD_REQUEST, "请上传身份证照片")
        val card = IdCards.read(bytes)
            ?: return Replies.ok(linkedMapOf("url" to "", "name" to null, "cardNo" to null, "address" to null), "未识别到身份证")
        val upload = data.store(user.uid, type, bytes, card)
        return Replies.ok(
            linkedMapOf("url" to upload.path, "name" to card.name, "cardNo" to card.cardNo, "address" to card.address)
        )
    }

    /** POST /api/app/user/upload/image?model (multipart "file"): stores an image; data {url}. */
    fun uploadImage(call: Call, user: User): Reply {
        val (type, bytes) = imagePart(call) ?: return Replies.fail(Replies.BAD_REQUEST, "请上传图片")
        return Replies.ok(linkedMapOf("url" to data.store(user.uid, type, bytes, IdCards.read(bytes)).path))
    }

    /** GET /uploads/{name}: an uploaded image. */
    fun upload(call: Call): Reply {
        val upload = data.uploads[call.pathParam("name")] ?: return Replies.notFound(call.path)
        return Replies.bytes(upload.contentType, upload.bytes)
    }

    /** The "file" part of a multipart body, when it is a PNG or JPEG of at most 10 MB. */
    private fun imagePart(call: Call): Pair<String, ByteArray>? {
        val boundary = call.headers["Content-Type"]?.toMediaTypeOrNull()?.parameter("boundary") ?: return null
        val reader = MultipartReader(Buffer().write(call.raw), boundary)
        reader.use {
            while (true) {
                val part = it.nextPart() ?: return null
                val disposition = part.headers["Content-Disposition"] ?: ""
                if (!disposition.contains("name=\"file\"")) continue
                val bytes = part.body.readByteArray()
                if (bytes.isEmpty() || bytes.size > 10 * 1024 * 1024) return null
                val type = when {
                    bytes.size > 8 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "image/png"
                    bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
                    else -> return null
                }
                return type to bytes
            }
        }
    }

    // ---- real-name verification ----

    /** The register's answer for a name and number: null when they match, else why not. */
    private fun idMismatch(name: String?, cardNo: String?): String? {
        if (name.isNullOrBlank() || cardNo.isNullOrBlank()) return "请填写姓名和身份证号"
        if (!IdCards.isValid(cardNo)) return "身份证号格式有误"
        val citizen = data.citizens[cardNo] ?: return "身份证号不存在"
        return if (citizen.name == name.trim()) null else "姓名与身份证号不一致"
    }

    /** POST /api/app/user/meta-verify {name, cardNo}: data true when the register matches them. */
    fun metaVerify(call: Call, user: User): Reply {
        val why = idMismatch(call.jsonString("name"), call.jsonString("cardNo")?.uppercase())
        return if (why == null) Replies.ok(true) else Replies.fail(Replies.BAD_REQUEST, why)
    }

    /**
     * POST /api/app/user/user-authentication: name and cardNo (as the register has them), the
     * card photos when given (this user's uploads of that card), two emergency contacts and the
     * device's metaInfo. Starts a face verification; data is its certifyId.
     */
    fun authenticate(call: Call, user: User): Reply {
        if (user.hasAuthentication) return Replies.fail(Replies.BAD_REQUEST, "已完成实名认证")
        val name = call.jsonString("name")?.trim()
        val cardNo = call.jsonString("cardNo")?.trim()?.uppercase()
        idMismatch(name, cardNo)?.let { return Replies.fail(Replies.BAD_REQUEST, it) }
        if (state.users.any { it.uid != user.uid && it.hasAuthentication && it.cardNo == cardNo }) {
            return Replies.fail(Replies.BAD_REQUEST, "该身份证已被其他账号认证")
        }
        for ((key, front) in listOf("cardFront" to true, "cardSide" to false)) {
            val url = call.jsonString(key) ?: continue
            val card = data.uploadOf(user.uid, url)?.card
            if (card == null || card.front != front || (front && card.cardNo != cardNo)) {
                return Replies.fail(Replies.BAD_REQUEST, "身份证照片与填写的信息不符")
            }
        }
        val contacts = (1..3).mapNotNull { i ->
            val contactName = call.jsonString("emergencyName$i")?.trim().orEmpty()
            val phone = call.jsonString("emergencyNo$i")?.filter { it.isDigit() }.orEmpty()
            val relation = call.jsonString("emergencyRelation$i")?.toIntOrNull()
            if (contactName.isEmpty() && phone.isEmpty() && relation == null) null
            else EmergencyContact(contactName, phone, relation ?: -1)
        }
        if (contacts.size < 2 || contacts.any { it.name.isEmpty() || it.relation !in 0..4 }) {
            return Replies.fail(Replies.BAD_REQUEST, "请完善两位紧急联系人的姓名、电话和关系")
        }
        if (contacts.any { !Regex("1\\d{10}").matches(it.phone) }) {
            return Replies.fail(Replies.BAD_REQUEST, "紧急联系人手机号有误")
        }
        if (contacts.any { it.phone == user.phone } || contacts.map { it.phone }.toSet().size < contacts.size) {
            return Replies.fail(Replies.BAD_REQUEST, "紧急联系人不能是本人或重复")
        }
        if (call.jsonString("metaInfo").isNullOrBlank()) return Replies.fail(Replies.BAD_REQUEST, "设备信息缺失")
        val certification = Certification(UUID.randomUUID().toString().replace("-", ""), user.uid, name!!, cardNo!!, contacts)
        data.certifications[certification.certifyId] = certification
        return Replies.ok(certification.certifyId)
    }

    /**
     * The face-verification service's report: the person checked for [certifyId] is the one
     * registered. False for an unknown certifyId.
     */
    fun faceCheckPassed(certifyId: String?): Boolean {
        val certification = data.certifications[certifyId ?: return false] ?: return false
        certification.passed = true
        return true
    }

    /**
     * GET /api/app/user/face-recognition-result: the user's latest verification. When its face
     * check passed the user is authenticated with that name and number.
     */
    fun faceResult(call: Call, user: User): Reply {
        val latest = data.certifications.values.lastOrNull { it.uid == user.uid }
            ?: return Replies.fail(Replies.BAD_REQUEST, "请先提交实名认证")
        if (!latest.passed) return Replies.fail(Replies.BAD_REQUEST, "人脸认证未通过")
        user.hasAuthentication = true
        user.realName = latest.name
        user.cardNo = latest.cardNo
        data.contacts[user.uid] = latest.contacts
        return Replies.ok("认证成功")
    }

    // ---- credit application ----

    /**
     * POST /api/app/user-credit/apply-credit: the supplement form (score screenshot, company,
     * position, city, repayment and bill day). Refused before the real-name check, while an
     * application is under review or granted, and before nextApplyTime after a rejection. The
     * review is automatic: applicants aged 22 to 55 (from the ID number) are granted a line by age,
     * the others rejected for 30 days. data true once the application is taken.
     */
    fun applyCredit(call: Call, user: User): Reply {
        val credit = user.credit
        val today = LocalDate.now()
        if (!user.hasAuthentication || user.cardNo == null) return Replies.fail(Replies.BAD_REQUEST, "请先完成实名认证")
        when {
            credit.status == 1 -> return Replies.fail(Replies.BAD_REQUEST, "申请审核中，请勿重复提交")
            credit.status == 2 -> return Replies.fail(Replies.BAD_REQUEST, "已开通月付额度")
            credit.status == 3 && credit.nextApplyTime.isNotEmpty() && credit.nextApplyTime > today.format(day) ->
                return Replies.fail(Replies.BAD_REQUEST, "请于${credit.nextApplyTime}后再申请")
        }
        if (data.uploadOf(user.uid, call.jsonString("aliScoreImg")) == null) {
            return Replies.fail(Replies.BAD_REQUEST, "请上传芝麻分截图")
        }
        for ((key, message) in listOf(
            "companyName" to "请填写工作单位", "position" to "请填写工作职位", "residenceAddress" to "请填写所在城市"
        )) {
            if (call.jsonString(key).isNullOrBlank()) return Replies.fail(Replies.BAD_REQUEST, message)
        }
        val repaymentDay = call.jsonString("repaymentDate")?.toIntOrNull()
        val billingDay = call.jsonString("billingDate")?.toIntOrNull()
        if (repaymentDay !in listOf(5, 10) || billingDay !in listOf(1, 5)) {
            return Replies.fail(Replies.BAD_REQUEST, "请选择还款日")
        }
        val born = IdCards.birthDate(user.cardNo!!)!!
        val age = born.until(today).years
        credit.hasApply = true
        if (age in 22..55) {
            credit.status = 2
            credit.nextApplyTime = ""
            credit.creditAmount = money(
                when (age) {
                    in 22..29 -> "5000"
                    in 30..45 -> "8000"
                    else -> "6000"
                }
            )
            credit.usedAmount = money("0")
            credit.repaymentDay = repaymentDay!!
        } else {
            credit.status = 3
            credit.nextApplyTime = today.plusDays(30).format(day)
        }
        return Replies.ok(true)
    }

    // ---- the ".do" backend: channel switch and partner products (no login) ----

    /**
     * POST /productControl/channelswitch.do {rem1: phone, channelway, rem2}: the channel's switch
     * row; for a known user's phone the switch is that user's. Empty for an unknown channel.
     */
    fun channelSwitch(call: Call): Reply {
        val channel = data.channels[call.jsonString("channelway")] ?: return Replies.ok(emptyList<Any>())
        val user = call.jsonString("rem1")?.let { state.userByPhone(it) }
        return Replies.ok(
            listOf(
                linkedMapOf(
                    "id" to channel.id,
                    "channelswitch" to (user?.channelSwitch ?: channel.channelSwitch),
                    "channelway" to channel.channelway
                )
            )
        )
    }

    /** GET /businesspro/getAllBusinesspro.do?phone&channelway: the online partner products, hottest first (no envelope). */
    fun partnerProducts(call: Call): Reply {
        if (data.channels[call.query("channelway")] == null) return Replies.json(emptyList<Any>())
        return Replies.json(data.onlineProducts(LocalDate.now()).map { productShape(it, call.origin) })
    }

    private fun productShape(product: PartnerProduct, origin: String): Map<String, Any?> = linkedMapOf(
        "id" to product.id,
        "logo" to "/businesspro/logo/${product.id}.png",
        "productname" to product.productname,
        "introduce" to product.introduce,
        "miniloan" to product.miniloan,
        "maxloan" to product.maxloan,
        "monthly" to product.monthly,
        "loadday" to product.loadday,
        "hot" to product.hot,
        "applynum" to product.visits,
        "makenum" to product.clicks,
        "statustype" to product.statustype,
        "starttime" to product.starttime,
        "endtime" to product.endtime,
        "link" to "$origin/businesspro/page/${product.id}"
    )

    /** POST /bankloan/banknetnotphone.do {netname, rem1, phone, rem4}: counts a click on a product; data the count. */
    fun productClick(call: Call): Reply {
        val product = data.products.firstOrNull { it.productname == call.jsonString("netname") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "产品不存在")
        product.clicks++
        return Replies.ok(product.clicks.toString())
    }

    /** POST /bankloan/banknet.do {netloanproducts, phone, address, time...}: records a visit; data the product's visit count. */
    fun productVisit(call: Call): Reply {
        val product = data.products.firstOrNull { it.productname == call.jsonString("netloanproducts") }
            ?: return Replies.fail(Replies.BAD_REQUEST, "产品不存在")
        product.visits++
        data.visits += ProductVisit(product.id, call.jsonString("phone"), call.jsonString("address"), call.jsonString("time") ?: "")
        return Replies.ok(product.visits.toString())
    }

    /** GET /businesspro/logo/{file}: the product's logo, "<id>.png". */
    fun productLogo(call: Call): Reply {
        val product = productOf(call.pathParam("file")?.removeSuffix(".png")) ?: return Replies.notFound(call.path)
        return Replies.bytes("image/png", Png.solid(96, 96, product.logoColour))
    }

    /** GET /businesspro/page/{id}: the product's page, with the link to its app. */
    fun productPage(call: Call): Reply {
        val product = productOf(call.pathParam("id")) ?: return Replies.notFound(call.path)
        val html = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>${product.productname}</title></head>
            |<body><h1>${product.productname}</h1><p>${product.introduce}</p>
            |<p>额度 ${product.miniloan}-${product.maxloan} 元，月利率 ${product.monthly}</p>
            |<a id="download" href="/businesspro/app/${appFile(product)}">下载APP</a></body></html>""".trimMargin()
        return Replies.bytes("text/html; charset=utf-8", html.toByteArray(Charsets.UTF_8))
    }

    /** GET /businesspro/app/{file}: the product's app package. */
    fun productApp(call: Call): Reply {
        val product = data.products.firstOrNull { appFile(it) == call.pathParam("file") } ?: return Replies.notFound(call.path)
        return Replies.bytes("application/vnd.android.package-archive", appPackage(product))
    }

    private fun productOf(id: String?): PartnerProduct? = data.products.firstOrNull { it.id.toString() == id }

    fun appFile(product: PartnerProduct): String = "partner-${product.id}.apk"

    /** A zip naming the product (not installable: there is no real build behind it). */
    fun appPackage(product: PartnerProduct): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            val entry = ZipEntry("product.txt")
            entry.time = 0L
            zip.putNextEntry(entry)
            zip.write("id=${product.id}\nname=${product.productname}\n".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }
}
