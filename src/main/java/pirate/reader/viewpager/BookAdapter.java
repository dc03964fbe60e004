/*
 * Binds the fragment's book list to list rows, reading books, inflater, edit mode and checked
 * positions straight from the LocalBookFragment it wraps, so the fragment must call
 * notifyDataSetChanged after changing any of them. getView inflates a row layout once and caches
 * its child views in a BookViewHolder stored as the row's tag. On reuse it fills that same holder
 * with the current book's type icon, name, author and size and, in edit mode, its check state.
 */
package pirate.reader.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;
import pirate.reader.download.BookEntry;
import pirate.reader.format.FileTypes;
import pirate.reader.prefs.ReaderUtils;

final class BookAdapter extends BaseAdapter {
    final LocalBookFragment fragment;

    BookAdapter(LocalBookFragment f) {
        fragment = f;
    }

    /**
     * Returns null while the list is unset; position is not range-checked, so callers must pass a
     * position below getCount.
     */
    private BookEntry getBook(int position) {
        return fragment.books != null ? (BookEntry) fragment.books
                .get(position) : null;
    }

    @Override
    public int getCount() {
        return fragment.books != null ? fragment.books.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookViewHolder h;
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.local_book, null);
            h = new BookViewHolder();
            h.coverView = (ImageView) convertView.findViewById(R.id.desc_book_image);
            h.titleView = (TextView) convertView.findViewById(R.id.desc_book_name);
            h.authorView = (TextView) convertView
                    .findViewById(R.id.desc_book_author);
            h.sizeView = (TextView) convertView.findViewById(R.id.desc_book_size);
            h.checkBox = (CheckBox) convertView.findViewById(R.id.local_book_check);
            convertView.setTag(h);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            h = (BookViewHolder) convertView.getTag();
        }
        BookEntry book = getBook(position);

        // If the entry at position is null, the recycled row keeps whatever it showed before.
        if (book != null) {
            int imgId = FileTypes.getIcon(FileTypes.getType(book.filePath));
            h.coverView.setImageResource(imgId);
            h.titleView.setText(book.name);
            h.authorView.setText(book.author);
            h.sizeView.setText(ReaderUtils.formatSize(book.fileSize));
            if (fragment.editMode) {
                h.checkBox.setVisibility(View.VISIBLE);
                // checkedItems answers false for positions never added. Both branches set the box
                // because a recycled row may still hold another row's state.
                if (fragment.checkedItems.get(position)) {
                    h.checkBox.setChecked(true);
                } else {
                    h.checkBox.setChecked(false);
                }
            } else {
                h.checkBox.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
