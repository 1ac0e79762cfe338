/*
 * A cash-withdrawal screen that loads the user's credit data through WalletViewModel, shows the
 * usable amount and a fee estimate, and submits a withdrawal once the form passes local checks.
 * The fee is moneyRate percent of the amount, raised to pettyMinMoney when lower, and is
 * recomputed on load and on every amount edit. Two bottom sheets, a cost detail and an agreement
 * detail, share one adapter and one row list that is rebuilt from the current form values each
 * time a sheet opens. A purpose picker sheet stores the choice in mMakeMoney, which feeds both the
 * submission and the detail rows. Until the credit callback arrives, mMineCreditEntity is null and
 * every read falls back to a default.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.BottomView
import com.brilano.common.view.DiscolorationTextView
import com.brilano.mine.R
import com.brilano.mine.adapter.LoanDetailAdapter
import com.brilano.mine.databinding.ActivityBackUpBinding
import com.brilano.mine.dialog.BackUpDescDialog
import com.brilano.mine.entity.LoanDetailEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.viewmodel.WalletViewModel
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Other screens open this activity by this route path.
 */
@Route(path = "/module_mine/mine_backup_money_activity")
class BackUpMoneyActivity : BaseActivity<ActivityBackUpBinding>() {
    override fun getClassName(): String = BackUpMoneyActivity::class.java.name

    /**
     * Koin-provided view model that supplies both the credit lookup and the withdrawal request.
     */
    private val mViewModel: WalletViewModel by viewModel()

    /**
     * Keeps the detail sheet currently shown so it can be dismissed before a new one is built.
     */
    private var mBottomView: BottomView? = null

    /**
     * Same role as mBottomView, but for the purpose picker sheet.
     */
    private var mMakeMoneyBottomView: BottomView? = null

    /**
     * Stays null until the mineCredit callback runs, so every read supplies a fallback such as
     * 0.0, "-" or "2".
     */
    private var mMineCreditEntity: MineCreditEntity? = null

    /**
     * Index order matters: positions 0 to 4 map to the picker rows tv_relation_one to
     * tv_relation_five.
     */
    private var mMakeMoneyList = mutableListOf("装修建材", "旅游消费", "家具家电", "婚庆服务", "百货消费")
    /**
     * Null until a purpose is picked; it is then sent as-is on submit and shown as "-" in the
     * detail rows.
     */
    private var mMakeMoney: String? = null

    /**
     * The cost-detail handler fills rows by fixed index 0 to 10, so reordering or inserting titles
     * shifts which value lands on which label.
     */
    private var mBackDetailTitleList = mutableListOf(
        "取现金额", "收款账户", "还款方式", "还款日", "取现费用", "服务机构", "用途", "取现合同", "相关协议", "取现人", "证件类型"
    )

    /**
     * showDetailData fills these rows by fixed index 0 to 12, so this order must match the index
     * writes there.
     */
    private var mProtocolDetailTitleList = mutableListOf(
        "取现金额", "收款账户", "取现利率", "还款方式", "还款日", "取现费用", "服务机构", "取现用途", "取现合同", "服务协议", "取现人", "证件类型", "证件号码"
    )

    /**
     * One adapter serves both detail sheets; the row style is switched through setViewType before
     * each refresh.
     */
    private val loanDetailAdapter: LoanDetailAdapter by lazy {
        LoanDetailAdapter(this, 0)
    }

    /**
     * Backing list shared by both detail sheets; it is cleared and rebuilt every time a sheet
     * opens.
     */
    private val mBackUpDetailList = mutableListOf<LoanDetailEntity>()

    /**
     *初始化数据
     */
    override fun initActivity(bundle: Bundle?) {
        val viewBinding = mBinding ?: return
        mViewModel.mineCredit {
            mMineCreditEntity = it
            // Prefills the amount with the full usable credit.
            viewBinding.tvMoney.setText(
                StringUtils.getEliminateDot((mMineCreditEntity?.usableCreditAmount ?: "0").toString())
            )
            // Example: rate 2 and amount 5000 give 2/100*5000 = 100, which is at least a minimum
            // of 10, so the computed fee is shown; amount 300 gives 6, which is below 10, so the
            // minimum is shown instead as ￥10.0.
            val fee = (mMineCreditEntity?.moneyRate ?: 0.0) / 100 * (mMineCreditEntity?.usableCreditAmount ?: 0.0)
            if (fee < (mMineCreditEntity?.pettyMinMoney ?: 0.0)) {
                viewBinding.tvCharge.text =
                    StringUtils.getStringBuilder().append("￥").append(mMineCreditEntity?.pettyMinMoney ?: 0.0)
                        .toString()
            } else {
                viewBinding.tvCharge.text =
                    StringUtils.getStringBuilder().append("￥").append(StringUtils.getDouble(fee))
                        .toString()
            }
        }
    }

    /**
     * 事件监听
     */
    override fun initListener() {
        val viewBinding = mBinding ?: return

        viewBinding.llBack.setOnClickListener { finish() }

        // ivSelect and ivUnSelect act as one checkbox; whether ivSelect is visible is the
        // agreement state that llConfig checks.
        viewBinding.ivSelect.setOnClickListener {
            viewBinding.ivSelect.hasGone()
            viewBinding.ivUnSelect.hasVisibility()
        }

        viewBinding.ivUnSelect.setOnClickListener {
            viewBinding.ivUnSelect.hasGone()
            viewBinding.ivSelect.hasVisibility()
        }

        // Both clickable spans of the protocol text open the same agreement detail sheet.
        viewBinding.tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
            override fun onClickView1() {
                showDetailData()
            }

            override fun onClickView2() {
                showDetailData()
            }
        })

        // Checks run in a fixed order: agreement, amount, account, name, credit limit, then the
        // 100 minimum. The first failing check shows a toast and stops the submit.
        viewBinding.llConfig.setOnClickListener {
            if (!viewBinding.ivSelect.isVisibility()) {
                ToastUtils.toast("请勾选同意协议")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(viewBinding.tvMoney.text)) {
                ToastUtils.toast("请输入提款金额")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(viewBinding.tvAlipay.text)) {
                ToastUtils.toast("请输入支付宝账号")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(viewBinding.tvName.text)) {
                ToastUtils.toast("请输入真实姓名")
                return@setOnClickListener
            }

            // The amount text is parsed, and unparsable text becomes 0.0. For example, with 3000
            // usable and 3500 entered, the limit toast is shown. Before the credit data loads,
            // usable is 0.0, so any positive amount fails here.
            if ((mMineCreditEntity?.usableCreditAmount
                    ?: 0.0) >= 0.0 && StringUtils.getDouble(viewBinding.tvMoney.text.toString().toDoubleOrNull() ?: 0.0)
                    .toDouble() > (mMineCreditEntity?.usableCreditAmount ?: 0.0)
            ) {
                ToastUtils.toast("可用授信额度不足")
                return@setOnClickListener
            }

            // An entry such as 99.5 is rejected; non-numeric text parses to 0.0 and is also
            // rejected.
            if (StringUtils.getDouble(viewBinding.tvMoney.text.toString().toDoubleOrNull() ?: 0.0).toDouble() < 100.0) {
                ToastUtils.toast("取现金额不能低于100")
                return@setOnClickListener
            }

            // Arguments in order: account, amount, an empty third value, name and the picked
            // purpose, which may be null.
            mViewModel.takeBackUpMoney(
                viewBinding.tvAlipay.text.toString(),
                viewBinding.tvMoney.text.toString(),
                "",
                viewBinding.tvName.text.toString(),
                mMakeMoney
            ) {
                // Status "1" opens the success screen with the returned fields plus the typed name
                // and amount, then closes this screen. Status "0" only reports that the request is
                // under review. A null result or any other status shows the failure toast.
                if (it != null && it.status == "1") {
                    KRouter.push(
                        "/module_mine/back_up_success_activity",
                        mapOf(
                            "alipayCode" to it.alipayCode,
                            "extractPrice" to it.extractPrice,
                            "handlingFee" to it.handlingFee,
                            "purpose" to it.purpose,
                            "name" to viewBinding.tvName.text.toString(),
                            "money" to viewBinding.tvMoney.text.toString()
                        )
                    )
                    finish()
                } else if (it != null && it.status == "0") {
                    ToastUtils.toast("取现申请已提交，正在审核中")
                } else {
                    ToastUtils.toast("取现失败")
                }
            }
        }

        // Recomputes the fee label on each amount change using the same rule as initActivity, so
        // text that does not parse yields a zero fee and the minimum is shown.
        viewBinding.tvMoney.setOnChangeTextCallback {
            if (!StringUtils.isEmpty(it)) {
                val fee = (mMineCreditEntity?.moneyRate ?: 0.0) / 100 * ((it ?: "0.00").toDoubleOrNull() ?: 0.0)
                if (fee < (mMineCreditEntity?.pettyMinMoney
                        ?: 0.0)
                ) {
                    viewBinding.tvCharge.text =
                        StringUtils.getStringBuilder().append("￥").append(mMineCreditEntity?.pettyMinMoney ?: 0.0)
                            .toString()
                } else {
                    viewBinding.tvCharge.text =
                        StringUtils.getStringBuilder().append("￥").append(StringUtils.getDouble(fee))
                            .toString()
                }

            } else {
                // An empty amount resets the label to "0.00".
                viewBinding.tvCharge.text = "0.00"
            }

        }

        // Rebuilds the 11 cost-detail rows from mBackDetailTitleList before showing them, so the
        // sheet reflects the form as it is at the moment of the click.
        viewBinding.tvChargeDesc.setOnClickListener {
            mBackUpDetailList.clear()
            for (item in mBackDetailTitleList) {
                mBackUpDetailList.add(LoanDetailEntity(item))
            }

            if (StringUtils.isEmpty(viewBinding.tvMoney.text)) {
                mBackUpDetailList[0].desc = "0元"
            } else {
                mBackUpDetailList[0].desc = StringUtils.getStringBuilder().append(viewBinding.tvMoney.text.toString())
                    .append("元").toString()
            }

            if (StringUtils.isEmpty(viewBinding.tvAlipay.text)) {
                mBackUpDetailList[1].desc = "-"
            } else {
                mBackUpDetailList[1].desc = viewBinding.tvAlipay.text.toString()
            }

            mBackUpDetailList[2].desc = "月付账单"
            mBackUpDetailList[3].desc =
                StringUtils.getStringBuilder().append(mMineCreditEntity?.repaymentDate ?: "-").append("日")
                    .toString()
            // Copies whatever the fee label currently shows, so the row always matches the last
            // fee computation.
            mBackUpDetailList[4].desc = viewBinding.tvCharge.text.toString()
            mBackUpDetailList[5].desc = "示例金融"
            mBackUpDetailList[6].desc = mMakeMoney ?: "-"
            mBackUpDetailList[7].desc = "查看"
            // The contract and agreement rows are drawn in the highlight colour to mark them as
            // links.
            mBackUpDetailList[7].color = ContextCompat.getColor(this, R.color.color_FF3530)
            mBackUpDetailList[8].desc = "相关协议"
            mBackUpDetailList[8].color = ContextCompat.getColor(this, R.color.color_FF3530)
            mBackUpDetailList[9].desc = mMineCreditEntity?.name ?: "-"
            mBackUpDetailList[10].desc =
                StringUtils.getStringBuilder().append("身份证证件类型 ").append(mMineCreditEntity?.cardNo ?: "-").toString()

            showDetailAgreementBottom(getString(R.string.backup_money_account), LoanDetailAdapter.LOAN_BACKUP_MONEY)
        }

        viewBinding.llBackUpMoney.setOnClickListener {
            // The fee description uses the loaded rate and minimum, falling back to "2" and 0.0
            // before the credit data arrives.
            BackUpDescDialog.show(
                supportFragmentManager,
                StringUtils.getStringBuilder().append("网上取现手续费为交易费的")
                    .append(mMineCreditEntity?.moneyRate ?: "2").append("%")
                    .append("，最低").append(mMineCreditEntity?.pettyMinMoney ?: 0.0).append("元/笔，若可享受手续费优惠，请以实际收取金额为准")
                    .toString()
            )
        }

        viewBinding.llMoneyMake.setOnClickListener { showMakeMoneyBottomView() }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityBackUpBinding {
        return ActivityBackUpBinding.inflate(layoutInflater)
    }

    /**
     * 设置沉浸式时
     *
     */
    override fun translucentStatusBar(): Boolean = true

    /**
     * Dismisses any previous detail sheet so only one is open, then builds a fresh sheet each
     * call. The shared adapter is bound and its view type set before refreshing, so the rows
     * render in that sheet's style.
     */
    private fun showDetailAgreementBottom(title: String, viewType: Int) {
        mBottomView?.dismissBottomView()

        mBottomView = BottomView(this, R.style.BottomViewTheme_Default, R.layout.item_detail_agreement)
        mBottomView?.setAnimation(R.style.bottomStyle)
        mBottomView?.showBottomView(false)

        val llClose: LinearLayout? = mBottomView?.getView()?.findViewById<LinearLayout>(R.id.ll_close)
        val rvDetailList: RecyclerView? = mBottomView?.getView()?.findViewById<RecyclerView>(R.id.recycler_view)
        val tvTitle: TextView? = mBottomView?.getView()?.findViewById<TextView>(R.id.tv_title)

        tvTitle?.text = StringUtils.getNotNullParam(title)

        llClose?.setOnClickListener { mBottomView?.dismissBottomView() }

        val layoutManager = LinearLayoutManager(this)
        rvDetailList?.layoutManager = layoutManager
        rvDetailList?.adapter = loanDetailAdapter
        loanDetailAdapter.setViewType(viewType)
        loanDetailAdapter.refreshAdapter(mBackUpDetailList)
    }

    /**
     * Builds the 13 agreement rows. Unlike the cost sheet, it adds a rate row and splits the ID
     * type and the ID number into separate rows, so every index after 1 differs from the
     * cost-sheet layout.
     */
    private fun showDetailData() {
        val viewBinding = mBinding ?: return
        mBackUpDetailList.clear()
        for (item in mProtocolDetailTitleList) {
            mBackUpDetailList.add(LoanDetailEntity(item))
        }
        if (StringUtils.isEmpty(viewBinding.tvMoney.text)) {
            mBackUpDetailList[0].desc = "0元"
        } else {
            mBackUpDetailList[0].desc = StringUtils.getStringBuilder().append(viewBinding.tvMoney.text.toString())
                .append("元").toString()
        }
        if (StringUtils.isEmpty(viewBinding.tvAlipay.text)) {
            mBackUpDetailList[1].desc = "-"
        } else {
            mBackUpDetailList[1].desc = viewBinding.tvAlipay.text.toString()
        }
        mBackUpDetailList[2].desc =
            StringUtils.getStringBuilder().append(mMineCreditEntity?.moneyRate ?: "-").append("%").toString()
        mBackUpDetailList[3].desc = "月付账单"
        mBackUpDetailList[4].desc =
            StringUtils.getStringBuilder().append(mMineCreditEntity?.repaymentDate ?: "-").append("日").toString()
        mBackUpDetailList[5].desc = viewBinding.tvCharge.text.toString()
        mBackUpDetailList[6].desc = "示例金融"
        mBackUpDetailList[7].desc = mMakeMoney ?: "-"
        mBackUpDetailList[8].desc = "查看"
        mBackUpDetailList[8].color = ContextCompat.getColor(this, R.color.color_FF3530)
        mBackUpDetailList[9].desc = "相关协议"
        mBackUpDetailList[9].color = ContextCompat.getColor(this, R.color.color_FF3530)
        mBackUpDetailList[10].desc = mMineCreditEntity?.name ?: "-"
        mBackUpDetailList[11].desc = "身份证"
        mBackUpDetailList[12].desc = mMineCreditEntity?.cardNo ?: "-"
        showDetailAgreementBottom(getString(R.string.backup_money_agreement), LoanDetailAdapter.LOAN_PROTOCOL_MONEY)
    }

    /**
     * Purpose picker: each option stores its list entry in mMakeMoney, updates the label and
     * closes the sheet. tv_exit closes it without changing the choice.
     */
    private fun showMakeMoneyBottomView() {
        mMakeMoneyBottomView?.dismissBottomView()

        mMakeMoneyBottomView = BottomView(this, R.style.BottomViewTheme_Default, R.layout.item_make_money)
        mMakeMoneyBottomView?.setAnimation(R.style.bottomStyle)
        mMakeMoneyBottomView?.showBottomView(false)

        val tvRelationOne: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_relation_one)
        val tvRelationTwo: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_relation_two)
        val tvRelationThree: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_relation_three)
        val tvRelationFour: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_relation_four)
        val tvRelationFive: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_relation_five)
        val tvExit: AppCompatTextView? =
            mMakeMoneyBottomView?.getView()?.findViewById<AppCompatTextView>(R.id.tv_exit)

        tvRelationOne?.setOnClickListener {
            mMakeMoney = mMakeMoneyList[0]
            mBinding?.tvMakeMoney?.text = mMakeMoney
            mMakeMoneyBottomView?.dismissBottomView()
        }

        tvRelationTwo?.setOnClickListener {
            mMakeMoney = mMakeMoneyList[1]
            mBinding?.tvMakeMoney?.text = mMakeMoney
            mMakeMoneyBottomView?.dismissBottomView()
        }

        tvRelationThree?.setOnClickListener {
            mMakeMoney = mMakeMoneyList[2]
            mBinding?.tvMakeMoney?.text = mMakeMoney
            mMakeMoneyBottomView?.dismissBottomView()
        }

        tvRelationFour?.setOnClickListener {
            mMakeMoney = mMakeMoneyList[3]
            mBinding?.tvMakeMoney?.text = mMakeMoney
            mMakeMoneyBottomView?.dismissBottomView()
        }

        tvRelationFive?.setOnClickListener {
            mMakeMoney = mMakeMoneyList[4]
            mBinding?.tvMakeMoney?.text = mMakeMoney
            mMakeMoneyBottomView?.dismissBottomView()
        }

        tvExit?.setOnClickListener { mMakeMoneyBottomView?.dismissBottomView() }

    }


}
