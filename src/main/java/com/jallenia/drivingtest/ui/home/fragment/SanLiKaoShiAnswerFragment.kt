/*
 * Shows one question of an answer screen and lets the user pick and submit options. The arguments
 * carry the subject id. initView passes that id, plus the activity view model's subject, exam type
 * and car type, into the fragment view model, and the first onResume calls setInitialState.
 * Observers on the fragment view model's question, options, selection, correctness and answered
 * state redraw the stem, the option list and the result area, and the activity view model's recite
 * mode also drives the result area. Tapping an option changes selection flags in place; the
 * confirm button submits them and, a second later, calls the registered NextListener.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSanLiKaoShiAnswerBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.util.clickDelay
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.ui.home.adapter.SanLiKaoShiSubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dpToPx
import unnamed.gone
import unnamed.setIconDrawable
import unnamed.span
import unnamed.text
import unnamed.visible

class SanLiKaoShiAnswerFragment :
    BaseLazyFragment<AnswerFragmentViewModel, FragmentSanLiKaoShiAnswerBinding>() {


    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance and
     * shares its subject, exam type, car type and recite mode.
     */
    private val activityViewModel: AnswerActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java)
    }
    /**
     * Filled by initAdapter and null until then, so every use goes through safe calls.
     */
    private var adapter: SanLiKaoShiSubjectItemAdapter? = null
    /**
     * Main-thread handler that is passed to showQuestionMedia; onDestroyView clears everything
     * queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * The host calls this to be told when to move on; if no listener is set, the delayed call
     * after submitting does nothing.
     */
    fun setNextListener(listener: NextListener) {
        nextListener = listener
    }

    // 创建接口
    interface NextListener {
        fun next()
    }

    // 声明接口变量
    private var nextListener: NextListener? = null

    companion object {
        /**
         * Stores the id under "sbj_id", the same key initView reads back.
         */
        fun newInstance(sbjId: String): SanLiKaoShiAnswerFragment {
            return SanLiKaoShiAnswerFragment().apply {
                arguments = Bundle().apply {
                    putString("sbj_id", sbjId)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_san_li_kao_shi_answer
    }

    /**
     * Left empty because loading is started from initView and the first onResume instead.
     */
    override fun lazyLoadData() {

    }

    private var hasLoaded = false

    override fun onResume() {
        super.onResume()
        // The guard makes setInitialState run on the first resume only, so coming back from another
        // screen does not reload the question.
        if (!hasLoaded) {
            mViewModel.setInitialState(false)
            hasLoaded = true
        }
    }

    /**
     * Reads "sbj_id" and falls back to an empty string when the argument is missing. initAdapter
     * must run before setItemClick, because setItemClick attaches its listener through the adapter
     * field, which is null until initAdapter fills it.
     */
    override fun initView() {
        // 1. 取bundle里的参数
        val sbjId = arguments?.get("sbj_id") as? String ?: ""

        // 交给VM去初始化
        mViewModel.initData(
            activityViewModel.getSubject(),
            activityViewModel.getExamType(),
            sbjId,
            activityViewModel.getCarType()
        )

        initAdapter()
        setItemClick()
    }



    /**
     * Set to true once a picture has been handed to the activity view model or loaded by Glide,
     * and nothing here sets it back, so the Glide load below runs at most once for this fragment.
     */
    private var imageLoaded = false
    override fun initDataObserver() {
        // 监听当前题目
        mViewModel.getQuestion().observe(this) { currentQueBankEntity ->
            activityViewModel.onQuestionChanged()

            // 题型为3时切换为多选
            if (currentQueBankEntity.question_type == 3) {
                // Question type 3 makes the adapter multi-select, and any other type, such as 1,
                // keeps single choice; the click handler reads this flag to choose between
                // exclusive and toggled selection.
                adapter?.singleChoice = false
            } else {
                adapter?.singleChoice = true
            }

            // 记忆标记不为0、有图片且尚未选择答案时，交给Activity处理图片
            if (currentQueBankEntity.is_memory != 0
                && currentQueBankEntity.picturt_video_url != null
                && mViewModel.getSelectedAnswer().value == null) {

                // Runs only while no answer is selected. The activity view model gets the handler,
                // question id, list and image view and shows the media itself; imageLoaded then
                // stops the Glide load further down.
                activityViewModel.showQuestionMedia(handler,
                    currentQueBankEntity.picturt_video_url,
                    currentQueBankEntity.qid,
                    mDataBinding.recycleView,
                    mDataBinding.iv,
                    requireActivity()
                )
                imageLoaded = true
            }

            mDataBinding.apply {
                // The confirm button moves on to the next question.
                mDataBinding.tvSure.visible()
                mDataBinding.tvSure.text = "下一题"

                // 做题页 -> 题干
                tvTitle.text = currentQueBankEntity.stem ?: ""

                // 做题页 -> 题目类型
                val typeText = mViewModel.getQuestionTypeName(currentQueBankEntity.question_type)
                // Paints the badge blue. For a new-rule question (is_xingui 1), the block below
                // repaints it purple and replaces the type name with "新规题".
                tvTitleType.shapeBuilder
                    ?.setShapeSolidColor(Color.parseColor("#FF3D7EFF"))
                    ?.into(tvTitleType)

                tvTitleType.run {
                    text = typeText
                    isVisible = true
                }

                // 做题页 -> 是否新规题
                if (currentQueBankEntity.is_xingui == 1) {
                    tvTitleType.shapeBuilder
                        ?.setShapeSolidColor(Color.parseColor("#B620E0"))
                        ?.into(tvTitleType)
                    tvTitleType.text = "新规题"
                }

                // 做题页 -> 正确答案
                if (currentQueBankEntity.right_key != null) {
                    // formatAnswer turns the stored key into display text, and the label and the
                    // key become two runs of one span.
                    val rightAnswer = mViewModel.formatAnswer(currentQueBankEntity.right_key)
                    tvCorrectAnswer.text = span {
                        text("答案：")
                        text(rightAnswer)
                    }
                }

                // 首次加载题目图片
                if (!imageLoaded) {
                    Glide.with(iv).load(currentQueBankEntity.picturt_video_url).into(iv)
                    imageLoaded = true
                }
                tvSkills.text = currentQueBankEntity.skill ?: ""
            }
        }

        // Each new option list replaces the adapter's data.
        mViewModel.getAnswerList().observe(this) { answerList ->

            adapter?.setList(answerList)
        }
        // Converts the selected value with toString before formatting it. The colour reads
        // answerCorrect at the moment the selection changes, so it is green only if that value is
        // already true then; a null or false value gives red.
        mViewModel.getSelectedAnswer().observe(this) {
            val selectedAnswer = mViewModel.formatAnswer(it.toString())

            mDataBinding.tvYouSelected.text = span {
                text("您选择：")
                text(selectedAnswer) {
                    textColor = if (mViewModel.getAnswerCorrect().value == true) {
                        Color.parseColor("#21C17C")
                    } else {
                        Color.parseColor("#FF0010")
                    }
                }
            }

        }

        mViewModel.getAnswerCorrect().observe(this) {
            // 答题结果展示：正确为绿色，错误为红色
            if (it) {
                mDataBinding.tvAnswerResult.text = "回答正确"
                mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#21C17C"))
                mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_answer_correct)
            } else {
                mDataBinding.tvAnswerResult.text = "回答错误"
                mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#FF0010"))
                mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_answer_error)
            }
        }

        // The result block and the extra block always show or hide together, following the
        // answered flag.
        mViewModel.answered().observe(this) {

            mDataBinding.apply {
                if (it) {
                    mDataBinding.clAnswerResult.visible()
                    mDataBinding.clOther.visible()
                } else {
                    mDataBinding.clAnswerResult.gone()
                    mDataBinding.clOther.gone()
                }
            }
        }


        // 根据答题详情状态切换结果区域
        activityViewModel.getReciteMode().observe(this) {
            mDataBinding.apply {

                // An answered question always keeps the result area shown, whatever the detail
                // toggle says. This has to match the answered observer above, or the two observers
                // would fight over visibility.
                if (mViewModel.answered().value == true) {
                    mDataBinding.clAnswerResult.visible()
                    mDataBinding.clOther.visible()
                } else {
                    if (it) {
                        mDataBinding.clAnswerResult.visible()
                        mDataBinding.clOther.visible()
                    } else {
                        mDataBinding.clAnswerResult.gone()
                        mDataBinding.clOther.gone()
                    }
                }
            }
        }

    }

    /**
     * Builds a vertical list with a 10 dp transparent gap between options.
     */
    private fun initAdapter() {
        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(dpToPx(10))
                    .color(Color.TRANSPARENT)
                    .build()
            )
            // The new adapter goes both to the RecyclerView and to the fragment's field. The
            // labelled this is needed because, inside apply, plain adapter means the
            // RecyclerView's own property.
            adapter = SanLiKaoShiSubjectItemAdapter().also { this@SanLiKaoShiAnswerFragment.adapter = it }
        }
    }




    private fun setItemClick() {
        // The lambda's adapter parameter shadows the field, so the field is reached as
        // this.adapter.
        adapter?.setOnItemClickListener { adapter, view, position ->
            // 获取当前点击的 item
            val data = adapter.data as List<AnswerBean>
            val answerBean = data[position]
            // 根据类型设置选中状态
            if (this.adapter?.singleChoice ?: true) {
                data.forEach { item ->
                    item.selected = false
                }
                answerBean.selected = true
            } else {
                answerBean.selected = !answerBean.selected
            }
            // The items are changed in place, and the same list is then set again so the rows
            // redraw.
            this.adapter?.setList(data)
        }

        //下一题按钮确认点击逻辑
        mDataBinding.tvSure.clickDelay(2000) {
            // Joins the selected answerNumbers in list order with no separator. For example,
            // selecting options 1 and 3 gives "13", which is submitted as 13; a string that does
            // not parse as an Int is submitted as 1.
            val trim =
                adapter?.data?.filter { it.selected }
                    ?.joinToString("") { it.answerNumber.toString() }
                    ?.trim() ?: ""

            // With nothing selected the string is empty, so a toast is shown and nothing is
            // submitted.
            if (trim.isEmpty()) {
                ToastUtil.showShort("请选择答案")
                return@clickDelay
            }

            // 提交答案
            mViewModel.submitAnswer(
                trim.toIntOrNull() ?: 1
            )
            // Posted on the button view, so the listener is called 1000 ms after the answer is
            // submitted.
            mDataBinding.tvSure.postDelayed({

                nextListener?.next()
            }, 1000)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Passing null removes every callback and message queued on this handler, so none of them
        // runs against the destroyed view.
        handler.removeCallbacksAndMessages(null)
    }
}
