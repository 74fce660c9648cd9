/*
 * Binds cheque rows in a list and styles each row by the bank that issued the cheque. The
 * bank-name text is matched against a fixed table of spellings to pick one accent color and one
 * logo drawable, packed into a small design value. That value is then written onto the row's card
 * stroke, three text views and two image views before the cheque itself is handed to the row's
 * data binding. The list storage, holder type and inflation come from the base adapter; this class
 * only supplies the layout id and the per-row binding.
 */
package com.lorvevia.b2b.ui.cheques.adapter

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.ChequesModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.ChequesAdapterManufacturer

class ChequesAdapter : CentralRecyclerAdapter<ChequesModel, ChequesAdapterManufacturer>() {
    data class ChequeDesignModel(
        @ColorInt
        private val baseColor: Int = Color.parseColor("#3497fd"),
        @DrawableRes
        private val imgResId: Int = R.drawable.icon_logo_shetab) {
        @ColorInt
        fun baseColor() = baseColor
        @DrawableRes
        fun imgResId() = imgResId
    }

    /**
     * Reads the item at position from mList, so position must be a valid index into that list. It
     * resolves a design from the bank name and writes every styled view before binding the data.
     */
    override fun onBindHolder(holder: Holder, position: Int) {
        val item = mList[position]

        // A null bank name becomes a placeholder that matches none of the branches below, so it
        // falls to the default design.
        val bankName = item.bankName ?: "**-*-**"

        // Matching is whole-string equality with no trimming or normalisation. The first branch
        // containing an equal entry wins, and each branch lists several accepted spellings of the
        // same bank. A name with extra spaces or a different form of a letter matches nothing and
        // gets the default. Trace: a null name gives the placeholder, which reaches the else
        // branch and the default color and logo.
        val chequeDesignModel : ChequeDesignModel = when (bankName) {
            "بانک کوثر", "موسسه کوثر", "مؤسسه کوثر", "مؤسسه مالی و اعتباری کوثر", "موسسه مالی و اعتباری کوثر", "کوثر" -> {
                ChequeDesignModel(Color.parseColor("#940509"), R.drawable.icon_logo_kosar)
            }
            "بانک صالحین", "موسسه مالی و اعتباری صالحین", "مؤسسه مالی و اعتباری صالحین", "صالحین" -> {
                ChequeDesignModel(Color.parseColor("#ad2f21"), R.drawable.icon_logo_salehin)
            }
            "بانک دی", "دی" -> {
                ChequeDesignModel(Color.parseColor("#008a9f"), R.drawable.icon_logo_day)
            }
            "بانک خاورمیانه", "خاورمیانه" -> {
                ChequeDesignModel(Color.parseColor("#f29200"), R.drawable.icon_logo_khavarmiane)
            }
            "بانک رفاه کارگران", "رفاه کارگران", "بانک رفاه", "رفاه" -> {
                ChequeDesignModel(Color.parseColor("#004b7f"), R.drawable.icon_logo_refah)
            }
            "مؤسسه اعتباری آرمان", "موسسه اعتباری آرمان", "آرمان" -> {
                ChequeDesignModel(Color.parseColor("#031c45"), R.drawable.icon_logo_arman)
            }
            "بانک حکمت ایرانیان", "حکمت ایرانیان", "حکمت" -> {
                ChequeDesignModel(Color.parseColor("#015baa"), R.drawable.icon_logo_hekmat)
            }
            "بانک آینده", "آینده" -> {
                ChequeDesignModel(Color.parseColor("#522d1d"), R.drawable.icon_logo_ayandeh)
            }
            "بانک انصار", "انصار" -> {
                ChequeDesignModel(Color.parseColor("#c6393b"), R.drawable.icon_logo_ansar)
            }
            "بانک تجارت", "تجارت" -> {
                ChequeDesignModel(Color.parseColor("#2e428d"), R.drawable.icon_logo_tejarat)
            }
            "بانک رسالت", "بانک قرض الحسنه رسالت", "قرض الحسنه رسالت", "رسالت" -> {
                ChequeDesignModel(Color.parseColor("#009aae"), R.drawable.icon_logo_resalat)
            }
            "بانک سامان", "سامان" -> {
                ChequeDesignModel(Color.parseColor("#02aae8"), R.drawable.icon_logo_saman)
            }
            "بانک کشاورزی", "کشاورزی" -> {
                ChequeDesignModel(Color.parseColor("#1f2c13"), R.drawable.icon_logo_keshavarzi)
            }
            "بانک مرکزی", "بانک مرکزی جمهوری اسلامی ایران", "بانک مرکزی ایران", "مرکزی" -> {
                ChequeDesignModel(Color.parseColor("#2f3394"), R.drawable.icon_logo_bank_markazi)
            }
            "بانک پارسیان", "پارسیان" -> {
                ChequeDesignModel(Color.parseColor("#970d16"), R.drawable.icon_logo_parsian)
            }
            "قرض الحسنه مهر ایرانیان", "مهر ایران" , "بانک مهر ایران", "بانک قرض الحسنه مهر ایران", "قرض الحسنه مهر ایران" -> {
                ChequeDesignModel(Color.parseColor("#289925"), R.drawable.icon_logo_gharz_mehr)
            }
            "موسسه اعتباری ثامن", "ثامن", "مؤسسه اعتباری ثامن" -> {
                ChequeDesignModel(Color.parseColor("#008670"), R.drawable.icon_logo_samen)
            }
            "پاسارگاد", "بانک پاسارگاد" -> {
                ChequeDesignModel(Color.parseColor("#f0c239"), R.drawable.icon_logo_pasargad)
            }
            "بانک مهر اقتصاد", "مهر اقتصاد" -> {
                ChequeDesignModel(Color.parseColor("#00a652"), R.drawable.icon_logo_mehr_eghtesad)
            }
            "بانک گردشگری", "گردشگری" -> {
                ChequeDesignModel(Color.parseColor("#b01117"), R.drawable.icon_logo_gardeshgari)
            }
            "بانک ملی ایران", "بانک ملی", "\u0645\u0644\u064a" -> {
                ChequeDesignModel(Color.parseColor("#f7a70b"), R.drawable.icon_logo_melli)
            }
            "سرمایه", "بانک سرمایه" -> {
                ChequeDesignModel(Color.parseColor("#214b6a"), R.drawable.icon_logo_sarmayeh)
            }
            "بانک صنعت و معدن", "صنعت و معدن" -> {
                ChequeDesignModel(Color.parseColor("#446272"), R.drawable.icon_logo_sanatvamadan)
            }
            "صادرات", "بانک صادرات", "بانک صادرات ایران" -> {
                ChequeDesignModel(Color.parseColor("#29166f"), R.drawable.icon_logo_saderat)
            }
            "بانک ایران زمین", "ایران زمین" -> {
                ChequeDesignModel(Color.parseColor("#5613a2"), R.drawable.icon_logo_iranzamin)
            }
            "شهر", "بانک شهر" -> {
                ChequeDesignModel(Color.parseColor("#df343a"), R.drawable.icon_logo_shahr)
            }
            "سپه", "بانک سپه" -> {
                ChequeDesignModel(Color.parseColor("#e8651d"), R.drawable.icon_logo_sepah)
            }
            "ملت", "بانک ملت" -> {
                ChequeDesignModel(Color.parseColor("#d81736"), R.drawable.icon_logo_mellat)
            }
            "شتاب", "\u0634\u0628\u06a9\u0647 \u0634\u062a\u0627\u0628" -> {
                // Produces exactly the values of the default ChequeDesignModel(), so a row shows
                // the same design whether it matched here or matched nothing.
                ChequeDesignModel(Color.parseColor("#3497fd"), R.drawable.icon_logo_shetab)
            }
            "سینا", "بانک سینا" -> {
                ChequeDesignModel(Color.parseColor("#19499e"), R.drawable.icon_logo_sina)
            }
            "مسکن", "بانک مسکن" -> {
                ChequeDesignModel(Color.parseColor("#f25920"), R.drawable.icon_logo_maskan)
            }
            "\u06a9\u0627\u0631\u0622\u0641\u0631\u064a\u0646", "\u0628\u0627\u0646\u06a9 \u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646" -> {
                ChequeDesignModel(Color.parseColor("#157215"), R.drawable.icon_logo_karafarin)
            }
            "بانک توسعه تعاون", "توسعه تعاون" -> {
                ChequeDesignModel(Color.parseColor("#0a8992"), R.drawable.icon_logo_tosee_taavon)
            }
            "شاپرک" -> {
                ChequeDesignModel(Color.parseColor("#5f92e5"), R.drawable.icon_logo_shaparak)
            }
            "بانک اقتصاد نوین", "اقتصاد نوین" -> {
                ChequeDesignModel(Color.parseColor("#701e72"), R.drawable.icon_logo_eghtesad_novin)
            }
            else -> ChequeDesignModel()
        }

        // One base color is applied to the card stroke and three text views. Every property is set
        // on every bind because holders are reused for other rows. Skipping one would leave the
        // previous bank's color on that view.
        holder.binding.root.setStrokeColor(chequeDesignModel.baseColor())
        holder.binding.chequeNumber.setTextColor(chequeDesignModel.baseColor())
        holder.binding.bankName.setTextColor(chequeDesignModel.baseColor())
        holder.binding.status.setTextColor(chequeDesignModel.baseColor())
        // The same drawable goes to both the thumbnail and the large image, so the two always show
        // the same logo.
        holder.binding.thumbnail.setImageResource(chequeDesignModel.imgResId())
        holder.binding.bigImage.setImageResource(chequeDesignModel.imgResId())
        // The layout's data-binding variables are set last, after the manual styling. selected is
        // set to true on every bind, whatever the position or item.
        holder.binding.setCheque(item)
        holder.binding.setSelected(true)
    }

    /**
     * Every position returns the same layout, so all rows use one view type and one binding class.
     */
    override fun getLayout(position: Int): Int {
        return R.layout.adapter_cheques
    }
}
