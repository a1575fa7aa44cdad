/*
 * Shows a vertical list of six game-category rows, each with a title and count, a "see more"
 * action and a horizontal list of that category's games. The outer adapter maps each row position
 * to one category in the listing response. It passes that category's label, games and count into
 * the row holder's onBind. The holder builds a new horizontal adapter for the games and forwards
 * game clicks and see-all clicks to the lambdas given to the outer adapter.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemArcadeGameListsBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeCategoryListingResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.GameType

/**
 * The listing response is read on every bind and never copied, so a row shows whatever the
 * response holds when that row is bound.
 */
class ArcadeGameListingAdapter(
    private val gameList: ArcadeCategoryListingResponse,
    private val fragment: Fragment,
    private val onGameClickListener: (String, GameType) -> Unit,
    private val onSeeAllClick: (String) -> Unit
) : RecyclerView.Adapter<ArcadeGameListingAdapter.ArcadeGameListingViewHolder>() {

    class ArcadeGameListingViewHolder(private val binding: ItemArcadeGameListsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including when a recycled holder is reused for another category. It
         * resets the title, the click handler and the inner list, so nothing from the previous
         * category remains.
         */
        fun onBind(
            gameName: String,
            gameList: List<ArcadeGame?>?,
            fragment: Fragment,
            count: Int,
            onclickListener: (String, GameType) -> Unit,
            onSeeAllClick: (String) -> Unit
        ) {

            // The count is added in parentheses after the name, for example a name of "Action"
            // with a count of 12 gives "Action (12)".
            binding.txtGenreName.text = String.format("${gameName} ($count)")
            binding.txtSeeMore.setOnClickListener {
                // The label passed here is the displayed, possibly localized text, not a fixed
                // key, so the receiver gets the same string the user sees.
                onSeeAllClick(gameName)
            }
            // A new horizontal layout manager is attached on every bind. requireContext() throws
            // if the fragment is not attached when the row is bound.
            binding.rvGameList.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
            // The inner adapter is replaced on every bind rather than updated. Game clicks are
            // passed straight through with the same id and type.
            binding.rvGameList.adapter = ArcadeGamesAdapter(gameList, fragment,
                onclickListener = { gameId, gameType ->
                    onclickListener(gameId, gameType)
                })

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArcadeGameListingViewHolder {
        val binding = ItemArcadeGameListsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArcadeGameListingViewHolder(binding)
    }

    /**
     * This must stay in step with the when branches in onBindViewHolder: positions 0 to 5 each
     * have a branch, and any other position would bind nothing.
     */
    override fun getItemCount(): Int {
        return 6 // Hardcoded size of 6 for action, adventure, arcade, puzzle and logic, sports, strategy
    }

    /**
     * Each position is tied to one category in a fixed order: 0 action, 1 adventure, 2 arcade, 3
     * puzzle and logic, 4 sports and racing, 5 strategy.
     */
    override fun onBindViewHolder(holder: ArcadeGameListingViewHolder, position: Int) {
        when(position) {
            0 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.action) ?: "Action",
                    gameList.gameCategoryWiseListing.action,
                    fragment,
                    gameList.category_Count.action ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }

            1 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.adventure) ?: "Adventure",
                    gameList.gameCategoryWiseListing.adventure,
                    fragment,
                    gameList.category_Count.adventure ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }

            2 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.arcade) ?: "Arcade",
                    gameList.gameCategoryWiseListing.arcade,
                    fragment,
                    gameList.category_Count.arcade ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }

            3 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.puzzle_logic) ?: "Puzzle & Logic",
                    gameList.gameCategoryWiseListing.puzzleLogic,
                    fragment,
                    gameList.category_Count.puzzleLogic ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }

            4 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.sports_racing) ?: "Sports & Racing",
                    gameList.gameCategoryWiseListing.sportsRacing,
                    fragment,
                    gameList.category_Count.sportsRacing ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }

            5 -> {
                holder.onBind(
                    fragment.context?.getString(R.string.strategy) ?: "Strategy",
                    gameList.gameCategoryWiseListing.strategy,
                    fragment,
                    gameList.category_Count.strategy ?: 0,
                    onclickListener = { gameId, gameType ->
                        onGameClickListener(gameId, gameType)
                    },
                    onSeeAllClick = { categoryName ->
                        onSeeAllClick(categoryName)
                    }
                )
            }
        }
    }
}
