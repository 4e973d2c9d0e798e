/*
 * Copies the collection log entries from a server reply into a list and passes them back to the
 * records fragment. The total item count and the cache flag go with them, and so do the position
 * and collection id. Those two are fixed when the callback is made and reach the reply unchanged.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetCollectionLogContent;
import com.solmero.lender.net.api.content.GetCollectionLogContentCollectionLogVos;
import com.solmero.lender.ui.loan.CollectionRecordsFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionLogCallback implements
			ApiResponseCallback<GetCollectionLogContent>{
        final CollectionRecordsFragment fragment;
		final int position;
		final long collectionId;
        public CollectionLogCallback(CollectionRecordsFragment fragment, int position, long collectionId){
        	this.fragment=fragment;
        	this.position=position;
        	this.collectionId=collectionId;
        }

		@Override
		public void onResponse(APIResponse<GetCollectionLogContent> response) {
			List collectionLogList = new ArrayList();
			GetCollectionLogContentCollectionLogVos[] logVos = response.getData().getCollectionLogVos();
			// The server's array order is kept, and an empty array gives an empty list.
			for (GetCollectionLogContentCollectionLogVos vo : logVos) {
				collectionLogList.add(vo);
			}
			CollectionRecordsFragment.onLogsLoaded(fragment, response.getData().getItemsNumber(),
					collectionLogList, position, collectionId,
					response.isFromCache());
		}
	}
