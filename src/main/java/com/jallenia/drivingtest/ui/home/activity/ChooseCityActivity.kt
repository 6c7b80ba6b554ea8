/*
 * Fills one CityAdapter from two ChooseCityViewModel LiveData, so whichever of them posts last
 * decides the rows. A non-empty query asks the view model to search and shows
 * searchResultLiveData. Clearing the box puts back the current value of citiesLiveData without
 * reloading. A tap turns the City into a CityEntity, stores it in UserSession and starts the view
 * model's sync. It then closes at once unless loginRightsLiveData holds true.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.City
import com.jallenia.drivingtest.ui.home.viewmodel.ChooseCityViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.obsadex.drivingtest.databinding.ActivityChooseCityBinding
import unnamed.UserSession

/** The cities grouped by first letter, with a search box. A tap saves and syncs the city, then closes. */
class ChooseCityActivity : BusinessBaseActivity<ChooseCityViewModel, ActivityChooseCityBinding>() {
    /**
     * Created with the activity, so initView and the observers fill the same list.
     */
    private val adapter = CityAdapter()

    override fun getLayoutId() = R.layout.activity_choose_city

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "选择城市"
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty and restores the full list.
                val key = s.toString().trim()
                if (key.isEmpty()) adapter.setList(mViewModel.citiesLiveData.value) else mViewModel.searchCity(key)
            }
        })
    }

    override fun initDataObserver() {
        mViewModel.citiesLiveData.observe(this) { adapter.setList(it) }
        mViewModel.searchResultLiveData.observe(this) { adapter.setList(it) }
        // Shows the dialog only on true; closing that dialog finishes this screen.
        mViewModel.loginRightsLiveData.observe(this) { if (it) DialogHelper.showLoginRightsDialog(this) { finish() } }
    }

    /**
     * Results arrive through citiesLiveData, which the observer above puts in the list.
     */
    override fun loadData() = mViewModel.getCity()

    private fun choose(city: City) {
        // Copies the City fields one to one into the stored entity type.
        val entity = CityEntity(city.id, city.parentId, city.code, city.level, city.name, city.firstLetter)
        UserSession.saveCityEntity(entity)
        mViewModel.startSyncData(this, entity)
        // With the login-rights dialog up, the screen closes when the dialog does.
        if (mViewModel.loginRightsLiveData.value != true) finish()
    }

    /** A city row, headed by its letter when it is the first city of that letter. */
    private class CityAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_city) {
        override fun convert(holder: BaseViewHolder, item: City) {
            // Only the first character is used, so firstLetter values "B" and "BJ" share one
            // header.
            val letter = item.firstLetter.take(1)
            val pos = holder.layoutPosition
            // Hides the header when the previous row has the same letter, so each run shows its
            // letter once and row 0 always shows it; this works only if the list comes sorted by
            // letter.
            holder.setText(R.id.tv_letter, letter).setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_letter, pos > 0 && getItem(pos - 1).firstLetter.take(1) == letter)
        }
    }
}
